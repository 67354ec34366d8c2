// ParkingServer: a small working stand-in for the app's servers, which can't be had here. It replaces
//  - the premium API's GraphQL endpoint (POST /graphql, the operations of app/tickets, app/vehicle,
//    mutation/, reservation/) and its REST API (app/parking/api/ParkingApi, /v1/...),
//  - Contentful's GraphQL and delivery (CDA) APIs for the help center (app/articles, ContentRepository2),
//  - Stripe's card tokenisation (a plain stand-in: a card token made from the card's last four digits;
//    no charge anywhere), reached through StripeRoute,
//  - Branch's link service (BranchLinks: the data of the link a session was opened with), reached the same way.
// It keeps its own state in memory, seeded from seed.json beside this file, and runs on loopback.
// Tests: `val server = ParkingServer().start()`, point the app at `server.baseUrl` (preference
// "server_url"), `server.stop()`; lastCode(phone) reads the SMS code, expireAccessTokens() ends the
// tokens' life, `store` is the state (read it only where asserting through the app can't).
// Alone: see main() below.
package parkingserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** A REST failure: status and {"error": message}. */
class HttpError(val status: Int, message: String) : RuntimeException(message)

private val isoFormat = ThreadLocal.withInitial {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}

/** The app's date form: GraphQL (parseIso8601Date) and REST (Gson, via its ISO-8601 fallback). */
fun iso(millis: Long): String = isoFormat.get().format(Date(millis))
fun date(iso: String): Long = isoFormat.get().parse(iso).time

/** One request as the handlers see it. */
class Call(val method: String, val path: String, val query: Map<String, List<String>>, val headers: Map<String, String>, val body: ByteArray) {
    fun param(name: String) = query[name]?.firstOrNull()
    fun header(name: String) = headers[name.lowercase()]
    val text get() = String(body, Charsets.UTF_8)
    @Suppress("UNCHECKED_CAST")
    fun json(): Json = if (body.isEmpty()) emptyMap() else parseJson(text)
    fun form(): Map<String, List<String>> = parseQuery(text)
}

/** JSON as maps and lists, whole numbers as Long (Gson reads every number as a Double). */
@Suppress("UNCHECKED_CAST")
fun parseJson(text: String): Json = wholeNumbers(Gson().fromJson(text, Map::class.java)) as Json

private fun wholeNumbers(value: Any?): Any? = when (value) {
    is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
    is List<*> -> value.map(::wholeNumbers)
    is Map<*, *> -> value.entries.associate { it.key to wholeNumbers(it.value) }
    else -> value
}

class Reply(val status: Int, val body: Any?, val type: String = "application/json")

fun parseQuery(raw: String?): Map<String, List<String>> {
    val out = LinkedHashMap<String, MutableList<String>>()
    raw?.split('&')?.filter { it.isNotEmpty() }?.forEach {
        val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        out.getOrPut(key) { ArrayList() } += URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
    return out
}

class ParkingServer(
    seed: File = defaultSeed(),
    accessTokenTtlSeconds: Long = 3600,
    refreshTokenTtlSeconds: Long = TimeUnit.DAYS.toSeconds(30),
) {
    /** The state, for a test that truly needs to read it (prefer asserting through the app). */
    val store = Store(seed.readText(), accessTokenTtlSeconds * 1000, refreshTokenTtlSeconds * 1000)
    private val graph = Graph(store)
    private val rest = Rest(store, graph)
    private val content = Contentful(store.seed)
    private val stripe = Stripe(store)
    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    /** "http://127.0.0.1:<port>/", the value for the app's "server_url" preference. */
    lateinit var baseUrl: String
        private set

    /** Starts on loopback, on a free port unless [port] is given; Stripe's host is routed here. */
    fun start(port: Int = 0): ParkingServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        pool = Executors.newCachedThreadPool { r -> Thread(r, "parking-server").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
        http = server
        baseUrl = "http://127.0.0.1:${server.address.port}/"
        StripeRoute.install(baseUrl + "stripe")
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
    }

    /** The last phone verification code sent to [phone] (it goes by SMS in the real service). */
    fun lastCode(phone: String) = synchronized(store) { store.lastCode(phone) }

    /** Lets every access token issued so far expire now (the app then refreshes with PUT v1/tokens). */
    fun expireAccessTokens() = synchronized(store) { store.expireAccessTokens() }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val call = Call(
                exchange.requestMethod, exchange.requestURI.rawPath, parseQuery(exchange.requestURI.rawQuery),
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                exchange.requestBody.readBytes()
            )
            synchronized(store) { route(call) }
        } catch (e: HttpError) {
            Reply(e.status, mapOf("error" to e.message, "message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, mapOf("error" to e.toString()))
        }
        if (System.getProperty("parkingserver.log") != null)
            System.err.println("parking-server: ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        val bytes = when (val body = reply.body) {
            null -> null
            is String -> body.toByteArray()
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (bytes == null) -1 else bytes.size.toLong())
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun route(call: Call): Reply = when {
        call.path.startsWith("/stripe/") -> stripe.handle(call)
        call.path.startsWith("/branch/") -> BranchLinks.handle(call)
        call.path.startsWith("/content/v1/") -> graphql(call, content.root())
        call.path.startsWith("/spaces/") -> content.delivery(call)
        call.path.endsWith("/graphql") -> {
            val ctx = Ctx(store, store.accountOf(bearer(call)))
            graphql(call, if (call.json().str("query")?.trimStart()?.startsWith("mutation") == true) graph.mutation(ctx) else graph.query(ctx))
        }
        call.path.startsWith("/v1/") -> rest.handle(call, store.accountOf(bearer(call)))
        else -> throw HttpError(404, "Not found: ${call.path}")
    }

    private fun bearer(call: Call) = call.header("Authorization")?.removePrefix("Bearer ")?.trim()

    @Suppress("UNCHECKED_CAST")
    private fun graphql(call: Call, root: Json): Reply {
        val request = call.json()
        return try {
            val document = GqlParser(request.str("query") ?: throw GqlError("No query", 400)).parse()
            val variables = request["variables"] as Json? ?: emptyMap()
            Reply(200, mapOf("data" to GqlExecutor(document, variables).execute(root)))
        } catch (e: GqlError) {
            val extensions = mapOf("status" to e.status, "code" to (e.code ?: if (e.status == 404) "NOT_FOUND" else "BAD_REQUEST"))
            Reply(200, mapOf("data" to null, "errors" to listOf(mapOf("message" to e.message, "extensions" to extensions))))
        }
    }

    companion object {
        fun defaultSeed(): File {
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val file = File(dir, "stubs/server/parkingserver/seed.json")
                if (file.isFile) return file
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/server/parkingserver/seed.json not found above ${File("").absolutePath}")
        }

        /** Runs the server alone: optional port (default 8080); stops with the process. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ParkingServer().start(args.firstOrNull()?.toInt() ?: 8080)
            println("Parking server on ${server.baseUrl} (set the app's \"server_url\" preference to it)")
            Thread.currentThread().join()
        }
    }
}
