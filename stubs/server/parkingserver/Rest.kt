// Part of the stand-in for the app's server (see ParkingServer.kt): the REST endpoints of
// app/parking/api/ParkingApi (v1/...), answering in the shapes of its models (app/dto, api/requests,
// io/brasazo/premiumparking/api/models, api/room/entity). The "Need-Auth: true" endpoints need a
// valid access token (else 401, which the app answers with PUT v1/tokens and a repeat).
package parkingserver

import java.util.concurrent.TimeUnit

class Rest(private val store: Store, private val graph: Graph) {

    fun handle(call: Call, account: Account?): Reply = try {
        route(call, account)
    } catch (e: GqlError) {
        throw HttpError(e.status, e.message ?: "Error")
    }

    private fun route(call: Call, signedIn: Account?): Reply {
        val p = call.path.removePrefix("/v1/").trimEnd('/').split('/')
        val m = call.method
        fun me() = signedIn ?: throw HttpError(401, "Access token is missing, invalid or expired")
        fun id(index: Int) = p[index].toLongOrNull() ?: throw HttpError(404, "Not found")
        fun ok(body: Any?) = Reply(200, body)
        val done = Reply(200, emptyMap<String, Any>())
        return when {
            m == "PUT" && p == listOf("tokens") -> {
                val (access, refresh) = store.refreshTokens(call.header("Refresh-Token"))
                    ?: throw HttpError(401, "Refresh token is invalid or expired")
                ok(mapOf("access" to access, "refresh" to refresh))
            }
            m == "GET" && p == listOf("app_version") -> Reply(200, "ok", "text/plain")
            m == "GET" && p == listOf("parking_cost") -> ok(parkingCost(call, me()))
            m == "GET" && p.size == 3 && p[0] == "locations" && p[2] == "reoccurring_rates" ->
                ok(mapOf("reoccurring_rates" to (store.location(id(1)) ?: throw HttpError(404, "Location not found"))
                    .list("reoccurring_rates").map(::reoccurringRate)))
            m == "GET" && p.size == 2 && p[0] == "markets" -> ok(marketWithVenues(store.market(id(1)) ?: throw HttpError(404, "Market not found")))
            m == "GET" && p.size == 3 && p[0] == "markets" && p[2] == "search" -> ok(search(id(1), call.param("query").orEmpty()))
            m == "GET" && p.size == 2 && p[0] == "venues" -> ok(venue(id(1)))
            m == "GET" && p.size == 2 && p[0] == "venue_events" -> ok(venueEvent(id(1)))
            m == "POST" && p == listOf("feedbacks") -> done
            m == "PUT" && p == listOf("possessed_profiles", "email_confirmations") -> {
                val token = call.json().let { it.str("token") ?: it.str("possession_token") ?: (it["email_confirmation"] as Json?)?.str("token") }
                val account = store.accounts.firstOrNull { token != null && it.emailToken == token }
                    ?: throw HttpError(422, "Confirmation token is invalid")
                account.emailConfirmed = true
                account.emailToken = null
                done
            }
            else -> signedRoute(call, p, me())
        }
    }

    private fun signedRoute(call: Call, p: List<String>, me: Account): Reply {
        val m = call.method
        fun id(index: Int) = p[index].toLongOrNull() ?: throw HttpError(404, "Not found")
        fun ok(body: Any?) = Reply(200, body)
        val done = Reply(200, emptyMap<String, Any>())
        val first = p[0]
        return when {
            // -- profile, devices, notifications, e-mail
            m == "GET" && p == listOf("settings") -> ok(mapOf("profile" to settings(me)))
            m == "PATCH" && p == listOf("notifications") -> {
                val body = ((call.json()["profile"] as Json)["notifications"] as Json)
                NOTIFICATIONS.forEach { (key, setting) -> body.num(key)?.let { me.notifications[setting] = it != 0.0 } }
                ok(NOTIFICATIONS.associate { (key, setting) -> key to (me.notifications[setting] == true) }) // booleans: app.dto.UpdateProfileNotifications
            }
            m == "POST" && p == listOf("devices") -> {
                val token = (call.json()["device"] as Json).str("token")!!
                if (token !in me.devices) me.devices += token
                ok(mapOf("device" to mapOf("token" to token)))
            }
            m == "POST" && p == listOf("email_confirmations") -> {
                if (me.email == null) throw HttpError(422, "Add an e-mail first")
                me.emailToken = store.nextId().toString(36) + System.nanoTime().toString(36)
                done
            }
            m == "GET" && p == listOf("start_stop_session_notifications") -> ok(mapOf("push_frequency_options" to store.seed.list("reminders")))
            // -- occupancy reports
            m == "POST" && p == listOf("occupancies") -> {
                val o = call.json()["occupancy"] as Json
                store.occupancies += mapOf("id" to store.nextId(), "location_id" to o.long("location_id"), "value" to o.long("value"),
                    "created_at" to iso(System.currentTimeMillis()))
                done
            }
            m == "GET" && p == listOf("occupancies") -> ok(mapOf("occupancies" to store.occupancies
                .filter { it.long("location_id") == call.param("occupancy[location_id]")?.toLong() &&
                    (call.param("occupancy[value]") == null || it.long("value") == call.param("occupancy[value]")!!.toLong()) }
                .sortedByDescending { it.long("id") }))
            // -- payment methods and wallet
            m == "GET" && p == listOf("accounts", "my", "payment_methods") -> {
                val types = call.query["entity_types[]"] ?: listOf("Card", "Wallet")
                val all = listOf(store.wallet(me)) + me.methods.filter { !it.deleted }
                ok(mapOf("payment_methods" to all.filter { it.type in types }.map { graph.paymentMethod(it, me) - "__typename" }))
            }
            m == "POST" && p == listOf("accounts", "my", "payment_methods") -> {
                val method = store.addCard(me, call.param("stripe_token") ?: throw HttpError(422, "Card token is missing"),
                    call.param("payment_method[default]") == "true")
                if (call.param("payment_method[update_active_subscriptions]") == "true")
                    me.subscriptions.filter { it.autoDraft }.forEach { it.method = method }
                ok(mapOf("payment_method" to graph.paymentMethod(method, me) - "__typename"))
            }
            (m == "DELETE" && first == "cards") || (m == "DELETE" && p.take(3) == listOf("accounts", "my", "payment_methods")) -> {
                val method = me.methods.firstOrNull { it.id == id(p.size - 1) && !it.deleted } ?: throw HttpError(404, "Payment method not found")
                if (me.subscriptions.any { it.autoDraft && it.method === method })
                    throw HttpError(422, "This payment method pays for an active subscription")
                method.deleted = true
                if (method.isDefault) me.methods.firstOrNull { !it.deleted }?.let { store.setDefault(me, it) }
                done
            }
            m == "PUT" && p.take(3) == listOf("accounts", "my", "payment_methods") -> {
                val method = me.methods.firstOrNull { it.id == id(3) && !it.deleted } ?: throw HttpError(404, "Payment method not found")
                store.setDefault(me, method)
                done
            }
            m == "GET" && p == listOf("accounts", "my", "wallet_payments", "new") -> ok(mapOf("refill_options" to store.seed.list("refill_options")))
            m == "POST" && p == listOf("accounts", "my", "wallet_payments") -> {
                val amount = call.param("amount")?.toDouble() ?: throw HttpError(422, "Amount is missing")
                val method = call.param("card_id")?.let { store.method(me, it.toLong()) ?: throw HttpError(404, "Card not found") }
                    ?: store.addCard(me, call.param("stripe_token") ?: throw HttpError(422, "Choose a card"), false).also { it.deleted = true }
                if (method.type == "Wallet") throw HttpError(422, "Choose a card")
                ok(mapOf("wallet_payment" to walletPayment(store.refill(me, amount, method))))
            }
            m == "GET" && p == listOf("accounts", "my", "wallet_payments") -> {
                val page = (call.param("page")?.toInt() ?: 1).coerceAtLeast(1)
                ok(mapOf("wallet_payments" to me.walletPayments.asReversed().drop((page - 1) * PAGE).take(PAGE).map(::walletPayment)))
            }
            // -- group products (seed "products", offered to an invited e-mail or phone)
            m == "GET" && p == listOf("accounts", "my", "products") ->
                ok(mapOf("products" to store.products(me).filter { it.long("id") !in me.products }.map { product(it, me) }))
            p.take(3) == listOf("accounts", "my", "products") && p.size == 4 -> {
                val product = store.products(me).firstOrNull { it.long("id") == id(3) } ?: throw HttpError(404, "Product not found")
                if (m == "DELETE") {
                    if (me.products[id(3)] != null) throw HttpError(422, "An activated product can't be declined")
                    me.products[id(3)] = null
                    done
                } else ok(mapOf("product" to product(product, me)))
            }
            m == "POST" && first == "products" && p.getOrNull(2) == "subscriptions" -> {
                val product = store.products(me).firstOrNull { it.long("id") == id(1) } ?: throw HttpError(404, "Product not found")
                if (me.products[id(1)] != null) throw HttpError(422, "This product is already activated")
                ok(mapOf("subscription" to subscription(activate(me, product, call.json()), me)))
            }
            // -- subscriptions
            m == "GET" && p == listOf("subscriptions") -> {
                val now = System.currentTimeMillis()
                val list = me.subscriptions.filter {
                    when (call.param("kind")) {
                        "not_expired" -> it.endsAt > now
                        "uncancelled" -> it.autoDraft
                        else -> true
                    } && (call.param("payment_method_id") == null || it.method?.id == call.param("payment_method_id")!!.toLong()) &&
                        (call.param("payment_method_type") == null || it.method?.type == call.param("payment_method_type"))
                }
                ok(mapOf("subscriptions" to list.map { subscription(it, me) }))
            }
            first == "subscriptions" -> subscriptionRoute(call, p, me, me.subscriptions.firstOrNull { it.id == id(1) }
                ?: throw HttpError(404, "Subscription not found"))
            // -- sessions, reservations
            m == "GET" && p == listOf("parkings") -> {
                val now = System.currentTimeMillis()
                val list = me.parkings.filter {
                    when (call.param("kind")) {
                        "active" -> it.cancelledAt == null && it.startsAt <= now && it.expiresAt > now
                        "upcoming" -> it.cancelledAt == null && it.startsAt > now
                        "past", "expired" -> it.expiresAt <= now || it.cancelledAt != null
                        else -> true
                    }
                }.sortedByDescending { it.startsAt }
                ok(mapOf("parking_times" to list.map { parkingTime(it, me) }))
            }
            m == "GET" && first == "parkings" && p.size == 2 -> ok(mapOf("parking_time" to parkingTime(parking(me, id(1)), me)))
            m == "POST" && first == "parkings" && p.getOrNull(2) == "cancellations" -> ok(mapOf("parking_time" to parkingTime(stop(me, parking(me, id(1))), me)))
            m == "PATCH" && first == "parkings" && p.getOrNull(2) == "floors" -> {
                val parking = parking(me, id(1))
                parking.floor = (call.json()["parking_time"] as Json?)?.str("floor_name")
                ok(mapOf("parking_time" to parkingTime(parking, me)))
            }
            m == "POST" && first == "parking_times" && p.getOrNull(2) == "discount" -> {
                val parking = parking(me, id(1))
                if (parking.kind != "start_stop" || parking.cancelledAt != null)
                    throw HttpError(422, "A promo code can only be added to a running start/stop session")
                val code = (call.json()["parking_time"] as Json?)?.str("promo_code")
                store.promotion(code)
                parking.promoCode = code
                ok(mapOf("parking_time" to parkingTime(parking, me)))
            }
            m == "POST" && first == "parking_times" && p.getOrNull(2) == "extentions" -> {
                val body = call.json()
                val payment = body["payment_method"] as Json?
                val parking = graph.extend(me, parking(me, id(1)), body.long("parking_time_rate_id"), body.long("minutes"),
                    payment?.long("card_id") ?: payment?.long("bank_account_id"), payment?.str("token"), body.str("promo_code"),
                    body.bool("apply_wallet_credit") || payment?.bool("apply_wallet_credit") == true, false)
                ok(mapOf("parking_time" to parkingTime(parking, me)))
            }
            m == "PATCH" && first == "parking_times" && p.getOrNull(2) == "collection_vehicles" -> {
                val parking = parking(me, id(1))
                val ids = ((call.json()["parking_time"] as Json)["vehicle_ids"] as List<*>).map { (it as Number).toLong() }
                if (ids.isEmpty() || ids.any { v -> me.vehicles.none { it.id == v && !it.archived } }) throw HttpError(422, "Choose a vehicle")
                parking.vehicleIds.clear()
                parking.vehicleIds += ids
                ok(mapOf("parking_time" to parkingTime(parking, me)))
            }
            m == "PATCH" && first == "reservations" -> {
                parking(me, id(1)).vehicleDescription = call.param("reservation[vehicle_description]")
                done
            }
            m == "POST" && p.getOrNull(2) == "receipt" && first in listOf("sessions", "reservations") -> {
                val parking = parking(me, id(1))
                me.receipts += "${parking.orderNumber} -> ${call.param("to_email")}"
                done
            }
            m == "GET" && p.take(3) == listOf("accounts", "my", "reservations") && p.drop(4) == listOf("cancel", "new") ->
                ok(mapOf("refund_options" to refunds(reservation(me, id(3)))))
            m == "POST" && p.take(3) == listOf("accounts", "my", "reservations") && p.drop(4) == listOf("cancel") -> {
                val reservation = reservation(me, id(3))
                val refund = refunds(reservation).firstOrNull { it["kind"] == call.param("refund_type") && it["disabled"] == false }
                    ?: throw HttpError(422, "Choose a refund")
                reservation.cancelledAt = System.currentTimeMillis()
                reservation.refunded = refund["refunded_amount"] as Double
                val toWallet = if (refund["kind"] == "wallet_credit") reservation.refunded else refund["wallet_credit_refunded_amount"] as Double
                if (toWallet > 0) {
                    me.wallet = money(me.wallet + toWallet)
                    me.walletPayments += WalletPayment(store.nextId(), toWallet, true, "Refund of order ${reservation.orderNumber}")
                }
                done
            }
            else -> throw HttpError(404, "Not found: ${call.method} ${call.path}")
        }
    }

    private fun subscriptionRoute(call: Call, p: List<String>, me: Account, s: Subscription): Reply {
        val m = call.method
        fun ok() = Reply(200, mapOf("subscription" to subscription(s, me)))
        return when {
            m == "GET" && p.size == 2 -> ok()
            m == "GET" && p.getOrNull(2) == "reoccurring_rates" ->
                Reply(200, mapOf("reoccurring_rates" to s.location.list("reoccurring_rates").map(::reoccurringRate)))
            m == "PATCH" && p.getOrNull(2) == "reoccurring_rates" -> {
                s.upcomingRate = s.location.list("reoccurring_rates").firstOrNull { it.long("id") == p[3].toLongOrNull() }
                    ?: throw HttpError(404, "Rate not found")
                ok()
            }
            m == "PATCH" && p.getOrNull(2) == "payment_method" -> {
                val id = (call.json()["payment_method"] as Json).long("entity_id")
                s.method = store.method(me, id) ?: throw HttpError(404, "Payment method not found")
                ok()
            }
            m == "PATCH" && p.getOrNull(2) == "collection_vehicles" -> {
                val ids = (call.json()["vehicle_ids"] as List<*>).map { (it as Number).toLong() }
                if (ids.isEmpty() || ids.any { v -> me.vehicles.none { it.id == v && !it.archived } }) throw HttpError(422, "Choose a vehicle")
                s.vehicleIds.clear()
                s.vehicleIds += ids
                ok()
            }
            m == "POST" && p.getOrNull(2) == "receipt" -> {
                me.receipts += "subscription ${s.id} -> ${call.text}"
                Reply(200, emptyMap<String, Any>())
            }
            m == "POST" && p.getOrNull(2) == "activations" -> {
                if (s.method == null || (s.method!!.deleted && s.method!!.type != "Wallet")) throw HttpError(422, "Choose a payment method")
                // An ended subscription starts a new period now, paid with its method (the price the app shows first).
                val now = System.currentTimeMillis()
                if (s.endsAt <= now) {
                    val cost = store.cost(me, s.location, s.rate, s.rate.num("price")!!, now, Graph.plusMonths(now, s.rate), null, false)
                    store.pay(me, cost, s.method!!.id, null, false, "Subscription at ${s.location.str("friendly_name")}")
                    s.startsAt = now
                    s.endsAt = cost.expiresAt
                    s.lastOrderNumber = store.nextOrder()
                    s.payments += now to cost.total
                }
                s.autoDraft = true
                ok()
            }
            m == "POST" && p.getOrNull(2) == "cancel" -> {
                s.autoDraft = false
                ok()
            }
            else -> throw HttpError(404, "Not found: ${call.method} ${call.path}")
        }
    }

    // ---- purchases

    /** Activates a group product: a subscription at its location and rate, paying its own share. */
    private fun activate(me: Account, product: Json, body: Json): Subscription {
        val location = store.location(product.long("location_id"))!!
        val rate = store.reoccurringRate(product.long("reoccurring_rate_id"))!!
        val sub = body["subscription"] as Json? ?: emptyMap()
        val vehicleIds = (sub["vehicle_ids"] as List<*>? ?: emptyList<Any>()).map { (it as Number).toLong() }
        if (vehicleIds.any { v -> me.vehicles.none { it.id == v && !it.archived } }) throw HttpError(422, "Choose a vehicle")
        val now = System.currentTimeMillis()
        val amount = product.num("customer_purchase_amount") ?: 0.0
        val cost = store.cost(me, location, rate, amount, now, Graph.plusMonths(now, rate), null, body.bool("apply_wallet_credit"))
        val method = store.pay(me, cost, sub.long("card_id"), null, false, "${product.str("group_name")} at ${location.str("friendly_name")}")
        val subscription = Subscription(store.nextId(), location, rate, vehicleIds.toMutableList(), now, cost.expiresAt, method)
        subscription.lastOrderNumber = store.nextOrder()
        subscription.payments += now to cost.total
        me.subscriptions += subscription
        me.products[product.long("id")!!] = subscription
        return subscription
    }

    private fun parking(me: Account, id: Long) =
        me.parkings.firstOrNull { it.id == id } ?: me.parkings.firstOrNull { it.orderNumber == id } ?: throw HttpError(404, "Parking not found")

    private fun reservation(me: Account, id: Long) =
        parking(me, id).takeIf { it.type == "Reservation" } ?: throw HttpError(404, "Reservation not found")

    /** Stops a start/stop session (charged for the time parked) or cancels a session not yet started. */
    private fun stop(me: Account, p: Parking): Parking {
        val now = System.currentTimeMillis()
        if (p.cancelledAt != null) throw HttpError(422, "This parking is already over")
        if (p.kind == "start_stop") {
            val cost = store.stopCost(me, p, now)
            store.pay(me, cost, p.method?.id, null, false, "Start/stop session at ${p.location.str("friendly_name")}")
            p.total = cost.total
            p.details = cost.details
            p.expiresAt = now
            p.cancelledAt = now
            return p
        }
        if (p.startsAt <= now) throw HttpError(422, "A started parking can't be cancelled")
        p.cancelledAt = now
        return p
    }

    private fun refunds(p: Parking): List<Json> {
        if (p.cancelledAt != null || p.startsAt <= System.currentTimeMillis()) throw HttpError(422, "This reservation can't be cancelled")
        val paid = money(p.total - p.walletUsed)
        val fee = 5
        return listOf(
            mapOf("kind" to "wallet_credit", "name" to "the wallet", "disabled" to false, "refunded_amount" to p.total,
                "payment_method_refunded_amount" to p.total, "wallet_credit_refunded_amount" to 0.0, "processing_fee_percent" to 0),
            mapOf("kind" to "payment_method", "name" to (p.method?.takeIf { it.type != "Wallet" }?.let { "${it.brand} •••• ${it.last4}" } ?: "your card"),
                "disabled" to (paid <= 0 || p.method?.type == "Wallet"),
                "refunded_amount" to money(paid * (100 - fee) / 100 + p.walletUsed),
                "payment_method_refunded_amount" to money(paid * (100 - fee) / 100), "wallet_credit_refunded_amount" to p.walletUsed,
                "processing_fee_percent" to fee),
        )
    }

    private fun parkingCost(call: Call, me: Account): Json {
        val rate = call.param("parking_time_rate_id")?.toLong()?.let { store.rate(it) ?: throw HttpError(404, "Rate not found") }
        val location = rate?.let { store.locationOfRate(it.long("id")) }
            ?: store.location(call.param("location_id")?.toLong()) ?: throw HttpError(404, "Location not found")
        val starts = call.param("starts_at")?.toLong()?.times(1000) ?: System.currentTimeMillis()
        val (chosen, amount, expires) = if (rate != null) Triple(rate, rate.num("price")!!, starts + TimeUnit.MINUTES.toMillis(rate.long("minutes")!!))
        else {
            val expires = call.param("ends_at")?.toLong()?.times(1000) ?: throw HttpError(422, "Choose a rate or an end time")
            if (expires <= starts) throw HttpError(422, "End time must be after start time")
            store.priceFor(location, Graph.minutes(starts, expires), call.param("rate_group_id")?.toLong()).let { Triple(it.first, it.second, expires) }
        }
        val cost = store.cost(me, location, chosen, amount, starts, expires, call.param("promo_code"), call.param("apply_wallet_credit") == "true")
        return graph.cost(cost) - "__typename" + ("kind" to call.param("kind"))
    }

    // ---- shapes

    private fun settings(a: Account): Json = a.notifications + mapOf(
        "id" to a.id, "is_authenticated" to true, "first_name" to a.firstName, "last_name" to a.lastName, "email" to a.email,
        "phone" to a.phone, "phone_confirmation_required" to (a.phone != null && !a.phoneVerified),
        "email_confirmation_required" to (a.email != null && !a.emailConfirmed), "show_competitor_locations" to false, "tickets_count" to 0,
    )

    private fun vehicle(v: Vehicle): Json = mapOf(
        "id" to v.id, "color" to v.color, "make" to v.make, "license_plate" to v.plate, "type" to v.body, "state" to v.state,
        "state_full_name" to (store.seed["states"] as Json?)?.get(v.state), "subscriptions" to emptyList<Json>(),
    )

    private fun payment(details: List<Charge>, method: PayMethod?) = mapOf(
        "purchase_details" to details.map { mapOf("kind" to it.kind, "title" to it.title, "subtitle" to it.subtitle, "value" to it.value) },
        "payment_method_type" to method?.type, "payment_method_id" to method?.id,
    )

    /** A ParkingTime (and Session: the same object read by app.dto.Session). */
    private fun parkingTime(p: Parking, me: Account): Json {
        val total = store.orderTotal(me, p)
        return mapOf(
            "parking_time_id" to p.id, "entity_id" to p.id, "type" to p.type, "created_at" to iso(p.createdAt), "starts_at" to iso(p.startsAt),
            "expires" to iso(p.expiresAt), "order_number" to p.orderNumber, "order_total" to total, "location_id" to p.location.long("id"),
            "profile_id" to me.id, "promo_code" to p.promoCode, "promo_code_provided_by" to null,
            "vehicles" to me.vehicles.filter { it.id in p.vehicleIds }.map(::vehicle), "last_payment" to payment(p.details, p.method),
            "cancelled" to (p.cancelledAt != null), "location_market_time_zone" to tz(p.location), "location_market_tzinfo_name" to tz(p.location),
            "location_friendly_name" to p.location.str("friendly_name"), "location_address" to p.location.str("address"),
            "refunded_amount" to p.refunded, "floor_name" to p.floor, "validation_payer_name" to null,
            "rate_name" to (p.rate?.str("name") ?: "Start/stop"), "kind" to p.kind, "rate_amount" to (p.rate?.num("price") ?: p.total),
            "rate_group_id" to p.rate?.long("rate_group_id"), "rate_kind" to (p.rate?.str("kind") ?: "normal"),
            "purchase_details" to payment(p.details, null)["purchase_details"], "duration_text" to Graph.durationText(Graph.minutes(p.startsAt, p.expiresAt)),
            "payment_method" to p.method?.let { graph.paymentMethod(it, me) - "__typename" },
            "parking_times" to p.children.map { parkingTime(it, me) },
        )
    }

    private fun tz(location: Json) = store.market(location.long("market_id"))?.str("tzinfo_name")

    private fun subscription(s: Subscription, me: Account): Json = mapOf(
        "subscription_id" to s.id, "location_id" to s.location.long("id"), "created_at" to iso(s.createdAt), "starts_at" to iso(s.startsAt),
        "ends_at" to iso(s.endsAt), "auto_draft_enabled" to s.autoDraft, "order_total" to money(s.payments.sumOf { it.second }),
        "last_order_number" to s.lastOrderNumber, "location_friendly_name" to s.location.str("friendly_name"),
        "location_market_tzinfo_name" to tz(s.location), "location_address" to s.location.str("address"),
        "reoccurring_rate_name" to s.rate.str("name"), "reoccurring_rate_id" to s.rate.long("id"), "duration_text" to s.rate.str("duration_text"),
        "access_hours_info" to s.rate.str("access_hours_info"), "vehicles" to me.vehicles.filter { it.id in s.vehicleIds }.map(::vehicle),
        "allow_parkers_to_change_subscription" to true,
        "payments" to s.payments.map { (at, amount) ->
            payment(listOf(Charge(s.rate.str("name")!!, "rate", amount), Charge("Total", "total", amount)), s.method) + ("created_at" to iso(at))
        },
        "payment_method" to s.method?.let { graph.paymentMethod(it, me) - "__typename" },
        "reactivatable" to (!s.autoDraft || s.endsAt <= System.currentTimeMillis()),
        "upcoming_reoccurring_rate" to s.upcomingRate?.let(::reoccurringRate),
        "rate_name" to s.rate.str("name"), "rate_amount" to s.rate.num("price"),
    )

    private fun product(p: Json, me: Account): Json {
        val location = store.location(p.long("location_id"))!!
        val subscription = me.products[p.long("id")]
        return mapOf(
            "id" to p.long("id"), "start_date" to subscription?.let { iso(it.startsAt) }, "end_date" to subscription?.let { iso(it.endsAt) },
            "customer_purchase_amount" to (p.num("customer_purchase_amount") ?: 0.0), "group_name" to p.str("group_name"),
            "subscription_id" to subscription?.id,
            "location" to mapOf("id" to location.long("id"), "friendly_name" to location.str("friendly_name"), "address" to location.str("address"),
                "market_tzinfo_name" to tz(location)),
            "reoccurring_rate" to reoccurringRate(store.reoccurringRate(p.long("reoccurring_rate_id"))!!),
            "have_vehicles" to (subscription?.vehicleIds?.isNotEmpty() == true),
        )
    }

    private fun reoccurringRate(r: Json): Json = mapOf(
        "id" to r.long("id"), "name" to r.str("name"), "price" to r.num("price"), "deleted_at" to null,
        "pre_tax_price" to (r.num("pre_tax_price") ?: r.num("price")), "access_hours_info" to r.str("access_hours_info"),
        "duration_text" to r.str("duration_text"),
    )

    // As the app's history reads them (app/adapters/WalletHistoryAdapter shows a "credit" as money
    // out): "credit" is wallet credit spent, "debit" a refill charged to a card.
    private fun walletPayment(w: WalletPayment): Json = mapOf(
        "id" to w.id, "amount" to w.amount, "created_at" to iso(w.createdAt), "transaction_type" to if (w.credit) "debit" else "credit",
        "description" to w.description,
    )

    // ---- search, markets, venues (read by io/brasazo/premiumparking/api/models and market_search_result)

    private fun photo(url: String?) = url?.let { mapOf("url" to it, "thumbnail" to mapOf("url" to "$it?w=200")) }

    private fun search(marketId: Long, query: String): List<Json> {
        val q = query.trim().lowercase()
        if (q.isEmpty()) return emptyList()
        val venues = store.seed.list("venues").filter { it.long("market_id") == marketId }
        return store.markets.filter { it.str("name")!!.lowercase().contains(q) }.map {
            mapOf("id" to it.long("id"), "name" to it.str("name"), "description" to it.str("state"), "type" to "market",
                "latitude" to it.num("latitude"), "longitude" to it.num("longitude"))
        } + venues.filter { it.str("name")!!.lowercase().contains(q) }.map {
            mapOf("id" to it.long("id"), "name" to it.str("name"), "description" to it.str("address"), "type" to "venue",
                "latitude" to it.num("latitude"), "longitude" to it.num("longitude"))
        } + venues.flatMap { v -> v.list("events").map { it to v } }.filter { it.first.str("name")!!.lowercase().contains(q) }.map { (e, v) ->
            mapOf("id" to e.long("id"), "name" to e.str("name"), "description" to v.str("name"), "type" to "venue_event",
                "latitude" to v.num("latitude"), "longitude" to v.num("longitude"))
        } + store.seed.list("addresses").filter { it.long("market_id") == marketId && it.str("name")!!.lowercase().contains(q) }.map {
            it - "market_id" + ("type" to "address")
        } + store.locations.filter { it.long("market_id") == marketId && (it.str("friendly_name")!! + " " + it.str("address")).lowercase().contains(q) }.map {
            mapOf("id" to it.long("id"), "name" to it.str("friendly_name"), "description" to it.str("address"), "type" to "location",
                "latitude" to it.num("latitude"), "longitude" to it.num("longitude"))
        }
    }

    private fun marketWithVenues(market: Json): Json {
        val venues = store.seed.list("venues").filter { it.long("market_id") == market.long("id") }
        return mapOf(
            "latitude" to market.num("latitude"), "longitude" to market.num("longitude"), "photo" to photo(market.str("photo")),
            "popular_destinations" to venues.map {
                mapOf("id" to it.long("id"), "name" to it.str("name"), "address" to it.str("address"), "photo" to photo(it.str("photo")),
                    "cruise" to it.bool("cruise"))
            },
            "venue_groups" to venues.groupBy { it.str("group") }.map { (group, list) ->
                mapOf("title" to group, "photo" to list.first().str("photo"), "venues" to list.map { mapOf("id" to it.long("id"), "name" to it.str("name")) })
            },
        )
    }

    private fun nearby(lat: Double, lon: Double) =
        store.locations.filter { store.distance(lat, lon, it.num("latitude")!!, it.num("longitude")!!) <= VENUE_RADIUS_MILES }

    /** A location as the Room entity reads it with Gson (its field names: it declares no serialized names). */
    private fun roomLocation(l: Json): Json = mapOf(
        "locationID" to l.long("id"), "name" to l.str("friendly_name"), "address" to l.str("address"), "latitude" to l.num("latitude"),
        "longitude" to l.num("longitude"), "marketID" to l.long("market_id"), "allowReservation" to l.bool("allows_reservations"),
        "photo" to photo(l.str("photo")),
    )

    private fun venue(id: Long): Json {
        val v = store.seed.list("venues").firstOrNull { it.long("id") == id } ?: throw HttpError(404, "Venue not found")
        return mapOf("latitude" to v.num("latitude"), "longitude" to v.num("longitude"), "address" to v.str("address"),
            "cruise" to v.bool("cruise"), "url" to v.str("url"), "photo" to photo(v.str("photo")),
            "locations" to nearby(v.num("latitude")!!, v.num("longitude")!!).map(::roomLocation))
    }

    private fun venueEvent(id: Long): Json {
        val v = store.seed.list("venues").firstOrNull { it.list("events").any { e -> e.long("id") == id } }
            ?: throw HttpError(404, "Event not found")
        val e = v.list("events").first { it.long("id") == id }
        val starts = date(e.str("starts_at")!!)
        val ends = date(e.str("ends_at")!!)
        val locations = nearby(v.num("latitude")!!, v.num("longitude")!!)
        return mapOf("starts_at" to e.str("starts_at"), "ends_at" to e.str("ends_at"), "cruise" to v.bool("cruise"), "url" to v.str("url"),
            "photo" to photo(v.str("photo")), "locations" to locations.map(::roomLocation),
            "location_rates" to locations.mapNotNull { l ->
                val price = runCatching { store.priceFor(l, Graph.minutes(starts, ends), null).second }.getOrNull() ?: return@mapNotNull null
                mapOf("location_id" to l.long("id"), "name" to l.str("friendly_name"), "address" to l.str("address"),
                    "latitude" to l.num("latitude"), "longitude" to l.num("longitude"), "allows_reservations" to l.bool("allows_reservations"),
                    "price" to mapOf("pre_tax_amount" to money(price / (1 + (l.num("tax_percent") ?: 0.0) / 100))))
            })
    }

    companion object {
        const val PAGE = 20
        const val VENUE_RADIUS_MILES = 2.0

        /** PATCH v1/notifications keys and the settings they turn on or off. */
        val NOTIFICATIONS = listOf(
            "parking_time_started" to "session_start_emails", "parking_time_ended" to "session_end_emails",
            "parking_time_expire" to "session_expire_emails", "parking_time_started_pushes" to "session_start_pushes",
            "parking_time_ended_pushes" to "session_end_pushes", "parking_time_expire_pushes" to "session_expire_pushes",
        )
    }
}
