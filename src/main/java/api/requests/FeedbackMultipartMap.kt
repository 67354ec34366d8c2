/*
 * Turns feedback fields into named multipart parts for a form upload. Each value, nullable or not,
 * passes through the companion's helper.
 */
package api.requests

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The map is filled once in the constructor. Keys use bracketed form names, so nested data
 * flattens to keys like `feedback[additional_data][device]`.
 */
class FeedbackMultipartMap(
    profileId: String?,
    email: String?,
    name: String?,
    location: String?,
    message: String,
    additionalData: FeedbackAdditionalData
) : HashMap<String, RequestBody>(
    mapOf(
        "feedback[profile_id]" to profileId.toRequestBody(),
        "feedback[email]" to email.toRequestBody(),
        "feedback[name]" to name.toRequestBody(),
        "feedback[location]" to location.toRequestBody(),
        "feedback[message]" to message.toRequestBody(),
        "feedback[additional_data][category]" to additionalData.category.toRequestBody(),
        "feedback[additional_data][platform]" to additionalData.platform.toRequestBody(),
        "feedback[additional_data][app_version]" to additionalData.appVersion.toRequestBody(),
        "feedback[additional_data][device]" to additionalData.device.toRequestBody(),
        "feedback[additional_data][platform_version]" to additionalData.platformVersion.toRequestBody(),
        "feedback[additional_data][order_number_id]" to additionalData.orderNumberId?.toString().toRequestBody()
    )
) {
    /**
     * The private helper takes `String?` and swaps null for "". For example, a null `email` still
     * gives a present but empty `feedback[email]` part.
     */
    companion object {
        // Missing values are sent as empty multipart/form-data parts
        private fun String?.toRequestBody(): RequestBody =
            (this ?: "").toRequestBody("multipart/form-data".toMediaType())
    }
}
