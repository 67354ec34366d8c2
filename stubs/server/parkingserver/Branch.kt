// Branch.io's link service, as the Branch SDK (5.0.1) reaches it through StripeRoute (api2.branch.io ->
// <server>/branch): a session opened (v1/install, v1/open) with a link gets that link's data, the way
// Branch serves a long link's data: its query parameters, the analytics ones (feature, channel,
// campaign, stage, tags) under "~" names; "+clicked_branch_link" tells whether a link came. Nothing is
// tracked; the other endpoints (close, events, ...) answer {}.
package parkingserver

import com.google.gson.Gson
import java.net.URI

object BranchLinks {
    private val analytics = setOf("feature", "channel", "campaign", "stage", "tags")
    private var sessions = 0

    fun handle(call: Call): Reply {
        val endpoint = call.path.removePrefix("/branch/")
        if (call.method != "POST" || (endpoint != "v1/install" && endpoint != "v1/open")) return Reply(200, emptyMap<String, Any>())
        val request = call.json()
        val link = (request.str("external_intent_uri") ?: request.str("android_app_link_url"))?.takeIf { isBranchLink(it) }
        val data = LinkedHashMap<String, Any?>()
        data["+is_first_session"] = endpoint == "v1/install"
        data["+clicked_branch_link"] = link != null
        if (link != null) {
            data["~referring_link"] = link
            parseQuery(URI(link).rawQuery).forEach { (key, values) ->
                data[if (key in analytics) "~$key" else key] = values.first()
            }
        }
        val session = ++sessions
        return Reply(200, mapOf(
            "session_id" to "session_$session", "identity_id" to "identity_1", "device_fingerprint_id" to "device_1",
            "randomized_bundle_token" to "bundle_1", "link" to "https://local.app.link/?%24identity_id=identity_1",
            "data" to Gson().toJson(data)
        ))
    }

    /** A link of Branch's domains (app.link, ...), the links the app's deep links are. */
    private fun isBranchLink(link: String) = try {
        URI(link).host?.let { it.endsWith(".app.link") || it == "app.link" || it.endsWith(".test-app.link") } == true
    } catch (e: Exception) {
        false
    }
}
