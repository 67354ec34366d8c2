// Part of the stand-in for the app's server (see ParkingServer.kt): the GraphQL root fields the
// app's operations select (app/tickets, app/vehicle, mutation/, reservation/ and the fragments in
// parking/), each reading or changing the Store. Objects are maps named by their schema types.
package parkingserver

import java.util.concurrent.TimeUnit

/** One request: the signed-in account, if its access token is valid. */
class Ctx(val store: Store, val account: Account?) {
    fun me() = account ?: throw GqlError("You need to sign in or sign up before continuing.", 401, "UNAUTHENTICATED")
}

private fun Map<String, Any?>.seconds(key: String) = num(key)?.let { (it * 1000).toLong() }
private fun Map<String, Any?>.ids(key: String) = (this[key] as List<*>?)?.map { (it as Number).toLong() } ?: emptyList()

class Graph(private val store: Store) {

    fun query(ctx: Ctx): Json = mapOf(
        "__typename" to "Query",
        "login_info" to Resolver { loginInfo(it.str("login")!!) },
        "markets" to Resolver { store.markets.sortedBy { it.str("name") }.map(::market) },
        "market" to Resolver { args -> market(store.market(args.long("id")) ?: throw GqlError("Market not found", 404)) },
        "locations" to Resolver { locations(it) },
        "location" to Resolver { args ->
            location(store.locationBySlug(args.str("slug")!!) ?: throw GqlError("Location not found", 404))
        },
        "features" to Resolver { args ->
            store.features.filter { args["available_to_filter_on_map"] != true || it.bool("filter") }
                .map { mapOf("__typename" to "Feature", "id" to it.long("id"), "title" to it.str("title")) }
        },
        "__type" to Resolver { enumType(it.str("name")!!) },
        "unit_number" to Resolver { unitNumber(it) },
        "parking_cost_by_rate" to Resolver { costByRate(ctx.account, it) },
        "parking_cost_by_time" to Resolver { args ->
            val location = store.location(args.long("location_id")) ?: throw GqlError("Location not found", 404)
            val starts = args.seconds("starts_at")!!
            val expires = args.seconds("expires_at")!!
            if (expires <= starts) throw GqlError("End time must be after start time", 422)
            val (rate, amount) = store.priceFor(location, minutes(starts, expires), args.long("rate_group_id"))
            val tickets = partnerPrices(location, chosenTickets(args))
            cost(store.cost(ctx.account, location, rate, amount, starts, expires, args.str("promo_code"), args.bool("apply_wallet_credit"),
                ticketsAmount(tickets)), tickets)
        },
        "parking_cost_by_duration" to Resolver { args ->
            val location = store.location(args.long("location_id")) ?: throw GqlError("Location not found", 404)
            val minutes = args.long("minutes") ?: 60
            val now = System.currentTimeMillis()
            val (rate, amount) = store.priceFor(location, minutes, args.long("rate_group_id"))
            cost(store.cost(ctx.account, location, rate, amount, now, now + TimeUnit.MINUTES.toMillis(minutes),
                args.str("promo_code"), args.bool("apply_wallet_credit")))
        },
        "me" to Resolver { me(ctx.me()) },
    )

    fun mutation(ctx: Ctx): Json = mapOf(
        "__typename" to "Mutation",
        "create_token_pair" to Resolver { args ->
            signedIn("CreateTokenPair", store.signIn(args.str("login")!!, args.str("password")!!))
        },
        "sign_up" to Resolver { args -> signedIn("SignUp", store.signUp(args.str("login")!!, args.str("password")!!)) },
        "omniauth_login" to Resolver { throw GqlError("Sign-in with ${it["provider"]} is not available on this server", 422) },
        "send_phone_verification_code" to Resolver { args ->
            val phone = args.str("phone")!!
            store.sendCode(phone)
            mapOf("__typename" to "SendPhoneVerificationCode", "phone" to phone, "next_resend_delay" to RESEND_DELAY)
        },
        "verify_phone" to Resolver { args -> verifyPhone(ctx, args.str("phone")!!, args.str("code")!!) },
        "send_reset_password_notification" to Resolver { args ->
            val login = args.str("login")!!
            val account = store.findAccount(login) ?: throw GqlError("Account not found", 404)
            store.newResetToken(account)
            if (store.isPhone(login)) store.sendCode(account.phone!!)
            mapOf("__typename" to "SendResetPasswordNotification",
                "sending_service" to if (store.isPhone(login)) "sms" else "email", "next_resend_delay" to RESEND_DELAY)
        },
        "update_password" to Resolver { args ->
            val account = store.accounts.firstOrNull { it.passwordResetToken != null && it.passwordResetToken == args.str("token") }
                ?: throw GqlError("Reset password token is invalid", 422)
            store.setPassword(account, args.str("new_password")!!)
            account.passwordResetToken = null
            signedIn("UpdatePassword", account)
        },
        "update_profile" to Resolver { args -> updateProfile(ctx.me(), args["attributes"] as Json) },
        "create_vehicle" to Resolver { args ->
            val account = ctx.me()
            val plate = args.str("license_plate")?.trim()?.uppercase()
            if (plate.isNullOrEmpty()) throw GqlError("License plate can't be blank", 422)
            if (account.vehicles.any { !it.archived && it.plate == plate }) throw GqlError("License plate has already been taken", 422)
            val vehicle = Vehicle(store.nextId(), plate, args.str("make"), args.str("color"), args.str("state"), args.str("body_type"))
            vehicle.subscriptionIds = args.ids("subscription_ids")
            account.vehicles += vehicle
            vehicle(vehicle)
        },
        "update_vehicle" to Resolver { args ->
            val vehicle = ownVehicle(ctx.me(), args.long("id"))
            args.str("make")?.let { vehicle.make = it }
            args.str("color")?.let { vehicle.color = it }
            args.str("state")?.let { vehicle.state = it }
            args.str("body_type")?.let { vehicle.body = it }
            if (args.containsKey("subscription_ids")) vehicle.subscriptionIds = args.ids("subscription_ids")
            vehicle(vehicle)
        },
        "destroy_vehicle" to Resolver { args ->
            val vehicle = ownVehicle(ctx.me(), args.long("id"))
            vehicle.archived = true
            vehicle(vehicle)
        },
        "create_parking" to Resolver { args -> createParking(ctx.me(), args) },
        "extend_parking" to Resolver { args ->
            val account = ctx.me()
            val parking = account.parkings.firstOrNull { it.orderNumber == args.long("order_number_id") }
                ?: throw GqlError("Parking not found", 404)
            parking(extend(account, parking, args.long("parking_time_rate_id"), args.long("minutes"), args.long("card_id"),
                args.str("token"), args.str("promo_code"), args.bool("apply_wallet_credit"), args.bool("save_payment_method")), account)
        },
    )

    // ---- accounts

    private fun loginInfo(login: String): Json {
        val account = store.findAccount(login) ?: throw GqlError("Account with this login does not exist", 422)
        return mapOf(
            "__typename" to "LoginInfo",
            "login_type" to if (store.isPhone(login)) "phone" else "email",
            "login_value" to login,
            "omniauth_profile_info" to null,
            "password_required" to (account.passwordHash != null),
        )
    }

    private fun signedIn(type: String, account: Account): Json {
        val (access, refresh) = store.issueTokens(account)
        return mapOf("__typename" to type, "access" to access, "refresh" to refresh, "profile" to profile(account))
    }

    private fun verifyPhone(ctx: Ctx, phone: String, code: String): Json {
        store.checkCode(phone, code)
        val account = store.findAccount(phone) ?: ctx.account?.also { it.phone = phone }
            ?: Account(store.nextId(), null, phone).also { store.accounts += it }
        account.phoneVerified = true
        return signedIn("VerifyPhone", account)
    }

    private fun updateProfile(account: Account, attributes: Json): Json {
        attributes.str("email")?.takeIf { it != account.email }?.let { email ->
            if (!email.contains('@')) throw GqlError("Email is invalid", 422)
            if (store.findAccount(email).let { it != null && it !== account }) throw GqlError("Email has already been taken", 422)
            account.email = email
            account.emailConfirmed = false
        }
        attributes.str("phone")?.takeIf { it != account.phone }?.let { phone ->
            if (store.findAccount(phone).let { it != null && it !== account }) throw GqlError("Phone has already been taken", 422)
            account.phone = phone
            account.phoneVerified = false
        }
        attributes.str("first_name")?.let { account.firstName = it }
        attributes.str("last_name")?.let { account.lastName = it }
        return profile(account)
    }

    fun profile(account: Account): Json = mapOf(
        "__typename" to "CurrentProfile",
        "id" to account.id,
        "auth_token" to null,
        "email" to account.email,
        "email_confirmation_required" to (account.email != null && !account.emailConfirmed),
        "first_name" to account.firstName,
        "last_name" to account.lastName,
        "phone" to account.phone,
        "phone_confirmation_required" to (account.phone != null && !account.phoneVerified),
        "show_competitor_locations" to false,
        "password_reset_token" to account.passwordResetToken,
        "tickets_count" to account.tickets.size,
    )

    private fun me(account: Account): Json = profile(account) + mapOf(
        "vehicles" to Resolver { account.vehicles.filter { !it.archived }.map(::vehicle) },
        // Partner tickets bought with parkings, newest first: the kinds asked, `limit` from `offset`
        // (else from page * limit).
        "tickets" to Resolver { args ->
            val kinds = (args["kinds"] as List<*>?)?.map { it.toString() }
            val limit = args.long("limit")?.toInt()
            val offset = (args.long("offset") ?: limit?.let { (args.long("page") ?: 0) * it } ?: 0).toInt()
            account.tickets.reversed().filter { kinds == null || it.product.str("kind") in kinds }.drop(offset)
                .let { if (limit == null) it else it.take(limit) }.map(::ticket)
        },
        "ticket" to Resolver { args ->
            ticket(account.tickets.firstOrNull { it.id == args.long("id") } ?: throw GqlError("Ticket not found", 404))
        },
        "parkings" to Resolver { args ->
            account.parkings.filter { args["order_number_id"] == null || it.orderNumber == args.long("order_number_id") }
                .map { parking(it, account) }
        },
        "parkings_histories" to Resolver { args ->
            val page = (args.long("page") ?: 1).toInt().coerceAtLeast(1)
            history(account).drop((page - 1) * PAGE).take(PAGE)
        },
    )

    private fun ownVehicle(account: Account, id: Long?) =
        account.vehicles.firstOrNull { it.id == id && !it.archived } ?: throw GqlError("Vehicle not found", 404)

    fun vehicle(vehicle: Vehicle): Json = mapOf(
        "__typename" to "Vehicle", "id" to vehicle.id, "make" to vehicle.make, "color" to vehicle.color, "state" to vehicle.state,
        "state_name" to (store.seed["states"] as Json?)?.get(vehicle.state), "license_plate" to vehicle.plate, "body_type" to vehicle.body,
    )

    // ---- markets, locations, rates

    fun photo(url: String?): Json? = url?.let {
        mapOf("__typename" to "Photo", "url" to it, "thumbnail" to mapOf("__typename" to "Photo", "url" to "$it?w=200"),
            "medium" to mapOf("__typename" to "Photo", "url" to "$it?w=600"), "android" to mapOf("__typename" to "Photo", "url" to it))
    }

    fun market(m: Json): Json = m + mapOf("__typename" to "Market", "photo" to photo(m.str("photo")))

    private fun locations(args: Json): List<Json> {
        val near = args["coordinates"] as Json?
        val box = args["boundary_coordinates"] as Json?
        val names = (args["names"] as List<*>?)?.map { it.toString().lowercase() }.orEmpty()
        val featureIds = args.ids("feature_ids")
        var found = store.locations.map { l ->
            l to near?.let { store.distance(it.num("latitude")!!, it.num("longitude")!!, l.num("latitude")!!, l.num("longitude")!!) }
        }.filter { (l, distance) ->
            (args["market_id"] == null || l.long("market_id") == args.long("market_id")) &&
                (distance == null || distance <= (near?.num("radius") ?: 10.0)) &&
                (box == null || (l.num("latitude")!! in box.num("sw_latitude")!!..box.num("ne_latitude")!! &&
                    l.num("longitude")!! in box.num("sw_longitude")!!..box.num("ne_longitude")!!)) &&
                (names.isEmpty() || l.str("friendly_name")!!.lowercase() in names) &&
                (args["allows_reservations"] == null || l.bool("allows_reservations") == args["allows_reservations"]) &&
                (args["competitor"] != true) &&
                featureIds.all { it in l.ids("features") }
        }
        val sort = args["sort_by"] as Json?
        found = if (sort?.containsKey("name") == true) found.sortedBy { it.first.str("friendly_name") }
        else if (near != null) found.sortedBy { it.second } else found
        args.long("limit")?.let { found = found.take(it.toInt()) }
        val price = args["with_parking_price"] as Json?
        return found.map { (l, distance) -> location(l, distance, price) }
    }

    fun location(l: Json, distance: Double? = null, price: Json? = null): Json {
        val groups = l.list("rate_groups")
        val buttons = store.features.filter { it.long("id") in l.ids("features") }
        return l - "rates" - "features" + mapOf(
            "__typename" to "Location",
            "market" to store.market(l.long("market_id"))?.let(::market),
            "distance" to distance?.let { money(it) },
            "photo" to photo(l.str("photo")),
            "competitor" to false, "dead_rate" to false, "demo" to false, "deleted_at" to null, "overloaded" to false,
            "allows_durations" to true,
            "allows_reservations" to l.bool("allows_reservations"),
            "allow_start_stop_sessions" to l.bool("allow_start_stop_sessions"),
            "allow_rate_groups_for_parking" to (groups.size > 1),
            "floor_names" to (l["floor_names"] ?: emptyList<String>()),
            "license_plate_purchase_required" to true,
            "message_multiply" to 1.0,
            "pay_to_park_now_button_text" to "Pay to park",
            // only a location that asks for a unit number prompts (the seed's hint): the app takes a prompt for its unit step
            "promo_code_prompt" to ((l["unit_number"] as Json?)?.str("hint_text") ?: ""),
            "promo_code_purchase_required" to (l["unit_number"] != null),
            "occupancy_survey_type" to "none",
            "section_features_count" to buttons.count { it.bool("display_as_button") },
            "not_section_features_count" to buttons.count { !it.bool("display_as_button") },
            "update_vehicle_grace_period" to 15,
            "vehicle_information_hint" to "Enter the license plate of the car you park",
            "overlay_points" to emptyList<Json>(),
            "color_theme" to ((l["color_theme"] ?: store.seed["color_theme"]) as Json) + ("__typename" to "ColorTheme"),
            // A location with no price for the asked time has no parking cost (rate_amount is non-null).
            "parking_cost" to price?.let { mapPrice(l, it) }?.let { mapOf("__typename" to "ParkingCost", "rate_amount" to it) },
            "rates" to Resolver { store.rates(l).map { rate(l, it) } },
            "rate_groups" to Resolver { groups.map { it + ("__typename" to "RateGroup") } },
            "location_features" to Resolver { args ->
                buttons.filter { args["display_as_button"] == null || it.bool("display_as_button") == args["display_as_button"] }
                    .map { feature(it) }
            },
            "blackouts" to Resolver {
                l.list("blackouts").filter { date(it.str("ends")!!) > System.currentTimeMillis() }
                    .map { it + ("__typename" to "Blackout") }
            },
        )
    }

    /** The map pin's price: the cost of the asked time, or of the cheapest monthly rate. */
    private fun mapPrice(l: Json, price: Json): Double? {
        val starts = price.seconds("starts_at") ?: return null
        val expires = price.seconds("expires_at")
            ?: return l.list("reoccurring_rates").minOfOrNull { it.num("price")!! }
        return runCatching { store.priceFor(l, minutes(starts, expires), null).second }.getOrNull()
    }

    private fun rate(l: Json, r: Json): Json {
        val price = r.num("price")!!
        val preTax = money(price / (1 + (l.num("tax_percent") ?: 0.0) / 100))
        return r + mapOf("__typename" to "Rate", "pre_tax_price" to preTax, "tax_price" to money(price - preTax),
            "kind" to (r.str("kind") ?: "normal"), "sort_index" to (r.num("sort_index") ?: r.num("minutes")))
    }

    private fun feature(f: Json): Json = mapOf(
        "__typename" to "FeaturesLocation", "title" to f.str("title"), "description" to f.str("description"),
        "description_as_full_html" to f.str("description")?.let { "<p>$it</p>" },
        "display_as_button" to f.bool("display_as_button"),
        "icon" to f.str("icon")?.let { mapOf("__typename" to "Icon", "url" to it) },
    )

    // Any name other than the four listed still gets a __Type with null enumValues, unlike GraphQL
    // introspection, where __type gives null for a name the schema does not define.
    private fun enumType(name: String): Json {
        @Suppress("UNCHECKED_CAST")
        val values = when (name) {
            "State" -> (store.seed["states"] as Json).map { (code, title) -> code to "$title - $code" }
            "VehicleColor" -> (store.seed["vehicle_colors"] as Json).map { it.key to it.value as String }
            "VehicleMake" -> (store.seed["vehicle_makes"] as Json).map { it.key to it.value as String }
            "VehicleBody" -> (store.seed["vehicle_types"] as Json).map { it.key to it.value as String }
            else -> return mapOf("__typename" to "__Type", "enumValues" to null)
        }
        return mapOf("__typename" to "__Type",
            "enumValues" to values.map { mapOf("__typename" to "__EnumValue", "name" to it.first, "description" to it.second) })
    }

    private fun unitNumber(args: Json): Json {
        val location = store.location(args.long("location_id")) ?: throw GqlError("Location not found", 404)
        val unit = location["unit_number"] as Json? ?: throw GqlError("This location does not take unit numbers", 404)
        val name = args.str("name")!!.trim()
        if (name !in (unit["names"] as List<*>)) throw GqlError("Unit number $name is not found", 404)
        return mapOf("__typename" to "UnitNumber", "name" to name, "hint_text" to unit.str("hint_text"),
            "description_text" to unit.str("description_text"))
    }

    // ---- prices and purchases

    private fun costByRate(account: Account?, args: Json): Json {
        if (args["parking_time_type"] == "SUBSCRIPTION") {
            // A monthly (reoccurring) rate: one period from the start.
            val rate = store.reoccurringRate(args.long("parking_time_rate_id")) ?: throw GqlError("Rate not found", 404)
            val starts = args.seconds("starts_at") ?: System.currentTimeMillis()
            return cost(store.cost(account, store.locationOfReoccurringRate(rate.long("id"))!!, rate, rate.num("price")!!, starts,
                plusMonths(starts, rate), args.str("promo_code"), args.bool("apply_wallet_credit")))
        }
        val rate = store.rate(args.long("parking_time_rate_id")) ?: throw GqlError("Rate not found", 404)
        val location = store.locationOfRate(rate.long("id"))!!
        // the vehicle's running session here is extended from its end (as extend_parking does)
        val now = System.currentTimeMillis()
        val running = account?.parkings?.firstOrNull { p ->
            p.location === location && p.cancelledAt == null && p.kind != "start_stop" && p.expiresAt > now &&
                p.vehicleIds.any { it in args.ids("vehicle_ids") }
        }
        val starts = args.seconds("starts_at") ?: running?.expiresAt ?: now
        val expires = starts + TimeUnit.MINUTES.toMillis(rate.long("minutes")!!)
        val tickets = partnerPrices(location, chosenTickets(args))
        return cost(store.cost(account, location, rate, rate.num("price")!!, starts, expires, args.str("promo_code"),
            args.bool("apply_wallet_credit"), ticketsAmount(tickets)), tickets)
    }

    /** A cost, with the partner products its location offers and the [tickets] chosen among them. */
    fun cost(cost: Cost, tickets: List<Pair<Json, Int>> = emptyList()): Json = mapOf(
        "__typename" to "ParkingCost",
        "cc_processing_fee" to null, "cc_processing_fee_status" to null,
        "available_wallet_balance" to cost.walletBalance,
        "discount_amount" to cost.discount,
        "message" to null,
        "parking_starts_at" to iso(cost.startsAt),
        "parking_expires_at" to iso(cost.expiresAt),
        "promo_code_available" to store.seed.list("promo_codes").isNotEmpty(),
        // As the app reads them: purchase_amount is the price (after the promo code), total what is
        // left to pay once the wallet credit is applied (0 when the wallet covers it), as the
        // "Total" purchase detail.
        "purchase_amount" to cost.total,
        "rate_amount" to cost.rateAmount,
        "rate_details_message" to cost.rate?.let { "${it.str("name")}: $${"%.2f".format(it.num("price"))}" },
        "total" to cost.purchaseAmount,
        "total_without_discount" to cost.totalWithoutDiscount,
        "promotion" to cost.promotion?.let {
            mapOf("__typename" to "Promotion", "message" to "${it.num("percent")!!.toInt()}% off with ${it.str("code")}",
                "discount_type" to "percent", "promotion_type" to "promo_code")
        },
        "purchase_details" to details(cost.details),
        "accessible_partner_products" to partnerProducts(cost.location),
        "tickets" to byProduct(tickets).map { (product, prices) ->
            ticket(Ticket(0L, 0L, product, prices, cost.startsAt, cost.expiresAt, null)) + ("confirmation_number" to "")
        },
        "kind" to null,
    )

    /** The location's partner products as offered with a parking: one start time and duration, a ticket per price. */
    private fun partnerProducts(location: Json) = store.seed.list("partner_products").filter { it.long("location_id") == location.long("id") }
        .map { p ->
            val tickets = p.list("prices").map {
                mapOf("__typename" to "PartnerProductTicket", "id" to it.long("id").toString(), "amount" to it.num("amount"),
                    "amount_percentage" to null, "kind" to it.str("kind"), "max_quantity" to it.long("max_quantity"),
                    "min_quantity" to it.long("min_quantity"), "title" to it.str("title"))
            }
            mapOf("__typename" to "PartnerProduct", "id" to p.long("id").toString(), "banner_url" to p.str("banner_url"),
                "company_name" to p.str("product_name"), "kind" to p.str("kind"), "logo_url" to p.str("logo_url"),
                "max_quantity" to p.list("prices").maxOf { it.long("max_quantity")!! }, "min_amount" to null, "min_amount_percentage" to null,
                "name" to p.str("product_name"), "redemption_instructions_html" to p.str("redemption_instructions"),
                "sub_description" to p.str("description"), "subtitle" to p.str("description"),
                "available_start_times" to listOf(mapOf("__typename" to "PartnerProductStartTime", "text" to p.str("start_time"),
                    "durations" to listOf(mapOf("__typename" to "PartnerProductDuration", "id" to p.long("id").toString(),
                        "minutes" to null, "text" to null, "tickets" to tickets)))))
        }

    private fun details(charges: List<Charge>) = charges.map {
        mapOf("__typename" to "PurchaseDetail", "kind" to it.kind, "title" to it.title, "subtitle" to it.subtitle, "value" to it.value)
    }

    private fun createParking(account: Account, args: Json): Json {
        val location = store.location(args.long("location_id")) ?: throw GqlError("Location not found", 404)
        val vehicleIds = args.ids("vehicle_ids")
        if (vehicleIds.isEmpty() || vehicleIds.any { id -> account.vehicles.none { it.id == id && !it.archived } })
            throw GqlError("Choose a vehicle", 422)
        val type = args.str("parking_time_type") ?: "SESSION"
        val methodId = args.long("card_id") ?: args.long("bank_account_id")
            ?: if (args["payment_method_type"] == "WALLET") Store.WALLET_ID_BASE + account.id else null
        val now = System.currentTimeMillis()
        if (type == "SUBSCRIPTION") {
            val rate = store.reoccurringRate(args.long("parking_time_rate_id"))
                ?.takeIf { store.locationOfReoccurringRate(it.long("id")) === location } ?: throw GqlError("Rate not found", 404)
            val starts = args.seconds("starts_at") ?: now
            val cost = store.cost(account, location, rate, rate.num("price")!!, starts, plusMonths(starts, rate),
                args.str("promo_code"), args.bool("apply_wallet_credit"))
            val method = store.pay(account, cost, methodId, args.str("token"), true, "Subscription at ${location.str("friendly_name")}")
            val subscription = Subscription(store.nextId(), location, rate, vehicleIds.toMutableList(), starts, cost.expiresAt, method)
            subscription.lastOrderNumber = store.nextOrder()
            subscription.payments += now to cost.total
            account.subscriptions += subscription
            return mapOf("__typename" to "Parking", "order_number_id" to subscription.lastOrderNumber, "entity_id" to subscription.id)
        }
        val startStop = args["kind"] == "START_STOP"
        val rate: Json?
        val amount: Double
        val starts = if (type == "RESERVATION") args.seconds("starts_at") ?: throw GqlError("Choose a start time", 422) else now
        var expires: Long
        if (startStop) {
            // Paid when stopped (POST v1/parkings/{order}/cancellations), by the time parked.
            rate = null
            amount = 0.0
            expires = now + TimeUnit.DAYS.toMillis(1)
        } else {
            val chosen = args.long("parking_time_rate_id")?.let { store.rate(it) ?: throw GqlError("Rate not found", 404) }
            expires = args.seconds("expires_at") ?: (starts + TimeUnit.MINUTES.toMillis(
                chosen?.long("minutes") ?: args.long("minutes") ?: throw GqlError("Choose a duration", 422)))
            if (expires <= starts) throw GqlError("End time must be after start time", 422)
            if (chosen != null) {
                rate = chosen
                amount = chosen.num("price")!!
            } else store.priceFor(location, minutes(starts, expires), args.long("rate_group_id")).let { rate = it.first; amount = it.second }
        }
        blackout(location, starts, expires, type)
        // A Peek Travel product is bought by the id its cost gave it (its chosen prices), with the buyer's contact details.
        val transactions = args.list("peek_travel_transactions")
        val tickets = partnerPrices(location, args.list("partner_product_prices") + transactions.flatMap { peekChoices(it.str("id")) })
        val contacts = transactions.associate { it.str("id") to it["contact_information"] as Json? }
        if (contacts.values.any { it == null || it.str("full_name").isNullOrBlank() || it.str("email").isNullOrBlank() || it.str("phone").isNullOrBlank() })
            throw GqlError("Enter the contact details for the tickets", 422)
        val cost = store.cost(account, location, rate, amount, starts, expires, args.str("promo_code"), args.bool("apply_wallet_credit"),
            ticketsAmount(tickets))
        val label = if (type == "RESERVATION") "Reservation" else "Session"
        val method = store.pay(account, cost, methodId, args.str("token"), args.bool("save_payment_method"),
            "$label at ${location.str("friendly_name")}")
        val parking = Parking(store.nextId(), store.nextOrder(), label, if (startStop) "start_stop" else "duration", location, rate,
            vehicleIds.toMutableList(), starts, expires, method)
        parking.total = cost.total
        parking.walletUsed = cost.walletUsed
        parking.promoCode = args.str("promo_code")
        parking.details = cost.details
        account.parkings += parking
        // One ticket per partner product of the order, charged with the parking.
        byProduct(tickets).forEach { (product, prices) ->
            account.tickets += Ticket(store.nextId(), parking.orderNumber, product, prices, starts, expires, method).also { it.contact = contacts[peekId(prices)] }
        }
        return parking(parking, account)
    }

    /** The prices chosen with a cost: partner sales' (`partner_product_prices`) and Peek Travel products' tickets. */
    private fun chosenTickets(args: Json) = args.list("partner_product_prices") + args.list("peek_travel_products").flatMap { it.list("tickets") }

    /** A Peek Travel product's id for its chosen prices (its cost's external_product_id, its purchase's transaction id): "7041x2,7042x1". */
    private fun peekId(prices: List<Pair<Json, Int>>) = prices.joinToString(",") { (price, quantity) -> "${price.long("id")}x$quantity" }

    private fun peekChoices(id: String?): List<Json> = id.orEmpty().split(",").filter { it.isNotEmpty() }.map { choice ->
        choice.split("x").let { mapOf("id" to it[0], "quantity" to it.getOrNull(1)) }
    }

    /** The partner product prices chosen (`[{id, quantity}]`) among those the location offers. */
    private fun partnerPrices(location: Json, chosen: List<Json>): List<Pair<Json, Int>> {
        val offered = store.seed.list("partner_products").filter { it.long("location_id") == location.long("id") }
            .flatMap { it.list("prices") }
        return chosen.filter { (it.long("quantity") ?: 0) > 0 }.map { choice ->
            val price = offered.firstOrNull { it.long("id") == choice.long("id") } ?: throw GqlError("Ticket not found", 404)
            if (choice.long("quantity")!! > (price.long("max_quantity") ?: Long.MAX_VALUE)) throw GqlError("Too many tickets", 422)
            price to choice.long("quantity")!!.toInt()
        }
    }

    private fun ticketsAmount(tickets: List<Pair<Json, Int>>) = money(tickets.sumOf { (price, quantity) -> price.num("amount")!! * quantity })

    /** The chosen prices by their partner product. */
    private fun byProduct(tickets: List<Pair<Json, Int>>) =
        tickets.groupBy { (price, _) -> store.seed.list("partner_products").first { price in it.list("prices") } }

    private fun ticket(t: Ticket): Json = mapOf(
        "__typename" to "Ticket", "id" to t.id, "banner_url" to t.product.str("banner_url"),
        "confirmation_number" to "T${t.orderNumber}-${t.id}", "description" to t.product.str("description"), "cancelled_at" to null,
        "starts_at" to iso(t.startsAt), "ends_at" to iso(t.endsAt),
        "external_product_id" to if (t.product.str("kind") == "PEEK_TRAVEL") peekId(t.prices) else null, "kind" to t.product.str("kind"),
        "logo_url" to t.product.str("logo_url"), "order_number_id" to t.orderNumber, "partner_product_id" to t.product.long("id").toString(),
        "prices" to t.prices.map { (price, quantity) ->
            mapOf("__typename" to "TicketPrice", "id" to price.long("id"), "amount" to price.num("amount"), "quantity" to quantity,
                "kind" to price.str("kind"))
        },
        "product_name" to t.product.str("product_name"), "product_redemption_instructions" to t.product.str("redemption_instructions"),
        "time_zone" to t.product.str("time_zone"), "total_amount" to t.total, "tzinfo_name" to t.product.str("tzinfo_name"),
    )

    private fun blackout(location: Json, starts: Long, expires: Long, type: String) {
        location.list("blackouts").firstOrNull {
            date(it.str("starts")!!) < expires && date(it.str("ends")!!) > starts &&
                (if (type == "RESERVATION") it.bool("reservations_blocked") else it.bool("sessions_blocked"))
        }?.let { throw GqlError(it.str("message")!!, 422) }
    }

    /** Adds [minutes] (or the rate's) to a session, paid as an order of its own. */
    fun extend(
        account: Account, parking: Parking, rateId: Long?, minutes: Long?, cardId: Long?, token: String?, promo: String?,
        wallet: Boolean, save: Boolean
    ): Parking {
        if (parking.cancelledAt != null || parking.kind == "start_stop") throw GqlError("This parking can't be extended", 422)
        val chosen = rateId?.let { store.rate(it) ?: throw GqlError("Rate not found", 404) }
        val added = chosen?.long("minutes") ?: minutes ?: throw GqlError("Choose a duration", 422)
        val (rate, amount) = if (chosen != null) chosen to chosen.num("price")!!
        else store.priceFor(parking.location, added, parking.rate?.long("rate_group_id"))
        val starts = maxOf(parking.expiresAt, System.currentTimeMillis())
        val expires = starts + TimeUnit.MINUTES.toMillis(added)
        val cost = store.cost(account, parking.location, rate, amount, starts, expires, promo, wallet)
        val method = store.pay(account, cost, cardId ?: parking.method?.id, token, save,
            "Extension of order ${parking.orderNumber}")
        val extension = Parking(store.nextId(), store.nextOrder(), parking.type, "extension", parking.location, rate,
            parking.vehicleIds.toMutableList(), starts, expires, method)
        extension.total = cost.total
        extension.details = cost.details
        parking.children += extension
        parking.expiresAt = expires
        return parking
    }

    fun parking(p: Parking, account: Account): Json {
        val total = store.orderTotal(account, p)
        return mapOf(
            "__typename" to "Parking",
            "entity_id" to p.id, "order_number_id" to p.orderNumber, "location_id" to p.location.long("id"),
            "profile_id" to account.id, "entity_type" to p.type, "created_at" to iso(p.createdAt), "starts_at" to iso(p.startsAt),
            "expires_at" to iso(p.expiresAt), "cancelled" to (p.cancelledAt != null), "floor_name" to p.floor, "kind" to p.kind,
            "location" to location(p.location),
            "order_total" to total, "promo_code" to p.promoCode, "promo_code_provided_by" to null,
            "rate_name" to (p.rate?.str("name") ?: "Start/stop"), "rate_amount" to (p.rate?.num("price") ?: p.total),
            "rate_group_id" to p.rate?.long("rate_group_id"), "rate_kind" to (p.rate?.str("kind") ?: "normal"),
            "refunded_amount" to p.refunded, "validation_payer_name" to null,
            "vehicles" to account.vehicles.filter { it.id in p.vehicleIds }.map(::vehicle),
            "payment_method" to p.method?.let { paymentMethod(it, account) },
            "purchase_details" to details(p.details),
            "buy_again_params" to if (p.kind == "start_stop" || p.rate == null) null else mapOf(
                "__typename" to "BuyParkingAgain", "location_id" to p.location.long("id"), "vehicle_id" to p.vehicleIds.firstOrNull(),
                "rate_id" to p.rate.long("id"), "rate_group_id" to p.rate.long("rate_group_id"),
                "starts_at" to iso(System.currentTimeMillis()),
                "expires_at" to iso(System.currentTimeMillis() + (p.expiresAt - p.startsAt)), "minutes" to minutes(p.startsAt, p.expiresAt),
            ),
        )
    }

    fun paymentMethod(m: PayMethod, account: Account): Json = mapOf(
        "__typename" to "PaymentMethod", "entity_id" to m.id, "entity_type" to m.type, "name" to m.brand,
        "description" to if (m.type == "Wallet") "Wallet" else "${m.brand} ending in ${m.last4}", "last4" to m.last4,
        "balance" to if (m.type == "Wallet") account.wallet else 0.0, "exp_month" to m.expMonth, "exp_year" to m.expYear,
        "created_at" to iso(m.createdAt), "updated_at" to iso(m.updatedAt), "default" to m.isDefault,
    )

    /** What the account bought, newest first: sessions, reservations and subscriptions. */
    private fun history(account: Account): List<Json> {
        val parkings = account.parkings.map { p ->
            p.startsAt to mapOf(
                "__typename" to "ParkingsHistory", "cancelled_at" to p.cancelledAt?.let(::iso), "debt_amount" to 0.0,
                "duration_text" to durationText(minutes(p.startsAt, p.expiresAt)), "entity_id" to p.id, "entity_type" to p.type,
                "expires_at" to iso(p.expiresAt), "kind" to p.kind, "location" to location(p.location), "order_number_id" to p.orderNumber,
                "rate" to p.rate?.let { rate(p.location, it) }, "starts_at" to iso(p.startsAt),
                "total_fee_amount" to money(p.total + p.children.sumOf { it.total } - p.refunded),
                "vehicles" to account.vehicles.filter { it.id in p.vehicleIds }.map(::vehicle),
            )
        }
        val subscriptions = account.subscriptions.map { s ->
            s.startsAt to mapOf(
                "__typename" to "ParkingsHistory", "cancelled_at" to null, "debt_amount" to 0.0,
                "duration_text" to s.rate.str("duration_text"), "entity_id" to s.id, "entity_type" to "Subscription",
                "expires_at" to iso(s.endsAt), "kind" to "subscription", "location" to location(s.location),
                "order_number_id" to s.lastOrderNumber,
                "rate" to mapOf("__typename" to "Rate", "id" to s.rate.long("id"), "name" to s.rate.str("name"), "rate_group_id" to null,
                    "kind" to "normal"),
                "starts_at" to iso(s.startsAt), "total_fee_amount" to money(s.payments.sumOf { it.second }),
                "vehicles" to account.vehicles.filter { it.id in s.vehicleIds }.map(::vehicle),
            )
        }
        return (parkings + subscriptions).sortedByDescending { it.first }.map { it.second }
    }

    companion object {
        const val PAGE = 20
        const val RESEND_DELAY = "30"

        fun minutes(starts: Long, expires: Long) = TimeUnit.MILLISECONDS.toMinutes(expires - starts + 59_999)

        fun durationText(minutes: Long) = when {
            minutes % (24 * 60) == 0L -> "${minutes / (24 * 60)} day(s)"
            minutes >= 60 -> "${minutes / 60} h ${minutes % 60} min".replace(" 0 min", "")
            else -> "$minutes min"
        }

        fun plusMonths(starts: Long, rate: Json): Long =
            java.time.Instant.ofEpochMilli(starts).atZone(java.time.ZoneOffset.UTC)
                .plusMonths(rate.long("months") ?: 1).toInstant().toEpochMilli()
    }
}
