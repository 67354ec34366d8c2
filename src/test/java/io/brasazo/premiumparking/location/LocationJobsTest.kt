package io.brasazo.premiumparking.location

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dialogs.RateGroupDialogFragment
import app.fragments.ChooseSessionDurationFragment
import app.fragments.CondoUnitNumberFragment
import app.fragments.LocationRatesStructureFragment
import app.fragments.PurchaseConfirmationFragment
import app.fragments.ReserveInAdvanceFragment
import app.parking.data.ProfileService
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.google.android.material.textfield.TextInputLayout
import io.brasazo.premiumparking.App
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.activities.AddVehicleActivity
import io.brasazo.premiumparking.activities.ProfileReservationActivity
import io.brasazo.premiumparking.activities.ProfileVehiclesActivity
import io.brasazo.premiumparking.activities.SessionCheckoutActivity
import io.brasazo.premiumparking.activities.SessionPayConfActivity
import io.brasazo.premiumparking.activities.VehicleColorActivity
import io.brasazo.premiumparking.activities.VehicleMakeActivity
import io.brasazo.premiumparking.activities.VehicleStateActivity
import io.brasazo.premiumparking.activities.VehicleTypeActivity
import io.brasazo.premiumparking.api.room.AppDatabase
import io.brasazo.premiumparking.find.tapText
import io.brasazo.premiumparking.start.AppRunner
import io.brasazo.premiumparking.start.tap
import io.brasazo.premiumparking.start.type
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import parkingserver.CardToken
import parkingserver.PayMethod
import parkingserver.Vehicle
import kotlin.concurrent.thread

/** A location's details and what to buy there, and vehicles, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {

    private val runner = AppRunner()
    private val account = runner.server.store.signUp("driver@example.com", "Secret-123")

    @After
    fun stop() = runner.stop()

    @Test
    fun locationDetailsShowItsRatesAndTheChosenDurationsServerPriceForAChosenVehicle() {
        account.vehicles += Vehicle(runner.server.store.nextId(), "XYZ789", "TOYOTA", "BLACK", "NY", "SEDAN")
        signIn()
        runner.openLocation(101)
        runner.await(10_000) { runner.textShown("Times Square Garage") && runner.textShown("235 W 44th St") && runner.view("ll_rates_structure") != null }
        runner.view("ll_rates_structure")!!.tap()
        runner.await(5_000) { runner.shownFragment() is LocationRatesStructureFragment && runner.textShown("All day") }
        runner.top.onBackPressed()
        runner.await(3_000) { runner.shownFragment() !is LocationRatesStructureFragment }
        // Two rate groups here: the space is chosen first, then the duration.
        runner.view("btn_session_choice")!!.tap()
        runner.awaitDialog(RateGroupDialogFragment::class.java.name)
        // Turned with the dialog open (the screen re-created), the dialog still takes the pick.
        runner.turn(RateGroupDialogFragment::class.java.name)
        assertTrue(runner.top.tapText("Oversized vehicle"))
        runner.await(5_000) { runner.shownFragment() is ChooseSessionDurationFragment && runner.top.tapText("2 hours") }
        // The server's price of two hours in that group (18.375 % tax included in its rate).
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.view("tv_total")?.let { (it as TextView).text.contains("32.40") } == true }
        // The vehicle it is for, chosen among the saved ones, goes on to the checkout.
        assertTrue(runner.top.tapText("TOYOTA"))
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        runner.await(5_000) { runner.textShown("XYZ789") || runner.textShown("TOYOTA") }
    }

    @Test
    fun condoLocationAsksForTheUnitNumberBeforeTheCheckout() {
        account.vehicles += Vehicle(runner.server.store.nextId(), "XYZ789", "TOYOTA", "BLACK", "NY", "SEDAN")
        account.methods += PayMethod(runner.server.store.nextId(), "Card", "Visa", "4242", 12, 2040).apply { isDefault = true }
        signIn()
        runner.openLocation(103)
        runner.await(10_000) { runner.textShown("Hudson Yards Condo Parking") && runner.view("btn_session_choice") != null }
        runner.view("btn_session_choice")!!.tap()
        runner.await(5_000) { runner.shownFragment() is ChooseSessionDurationFragment && runner.top.tapText("2 hours") }
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.top.tapText("TOYOTA") }
        // The unit number the resident gave, checked by the server, before the checkout: an unknown one is refused.
        runner.await(5_000) { runner.shownFragment() is CondoUnitNumberFragment }
        (runner.view("et_condo_unit_number") as TextView).type("99z")
        runner.view("btn_check_available_space")!!.tap()
        runner.await(5_000) { runner.textShown("Unit number 99Z is not found") }
        (runner.view("et_condo_unit_number") as TextView).type("12a")
        runner.view("btn_check_available_space")!!.tap()
        runner.runUntilShown(SessionCheckoutActivity::class.java)
        runner.await(5_000) { runner.textShown("2 hours") && runner.textShown("XYZ789") }
        // Priced and bought with the unit: the server records the session for it.
        runner.await(10_000) { (runner.view("tv_total") as TextView?)?.text == "$10.80" }
        runner.view("button_purchase")!!.tap()
        runner.runUntilShown(SessionPayConfActivity::class.java)
        assertEquals(listOf(10.8, "12A"), account.parkings.single().let { listOf(it.total, it.promoCode) })
    }

    @Test
    fun vehicleAddedFromTheServersListsIsOpenedLockedAndDeleted() {
        signIn()
        runner.startToMainScreen()
        runner.top.findViewById<View>(R.id.tab_account).tap()
        runner.await(5_000) { runner.view("layout_vehicle_info") != null }
        runner.view("layout_vehicle_info")!!.tap()
        runner.runUntilShown(ProfileVehiclesActivity::class.java)
        runner.await(5_000) { runner.view("group_no_vehicle") != null }
        runner.view("btn_add_vehicle")!!.tap()
        val add = runner.runUntilShown(AddVehicleActivity::class.java)
        // An empty plate is refused by the form itself: nothing reaches the server.
        add.findViewById<View>(R.id.action_add).tap()
        assertEquals(add.getString(R.string.validate_license_plate), (add.findViewById<TextInputLayout>(R.id.ti_licence_plate)).error)
        assertTrue(account.vehicles.isEmpty())
        add.findViewById<TextView>(R.id.et_licence_plate).type("abc1234")
        pick("et_licence_state", VehicleStateActivity::class.java, "California – CA")
        pick("actv_make", VehicleMakeActivity::class.java, "Audi")
        pick("actv_color", VehicleColorActivity::class.java, "Red")
        pick("actv_type", VehicleTypeActivity::class.java, "SUV")
        add.findViewById<View>(R.id.action_add).tap()
        runner.runUntilShown(ProfileVehiclesActivity::class.java)
        runner.await(5_000) { runner.textShown("AUDI") && runner.textShown("RED") }
        val saved = account.vehicles.single()
        assertEquals(listOf("ABC1234", "CA", "AUDI", "RED", "SUV"), listOf(saved.plate, saved.state, saved.make, saved.color, saved.body))
        // Opened again: the saved vehicle's fields, locked; a tap on one offers to delete it.
        assertTrue(runner.top.tapText("AUDI"))
        val edit = runner.runUntilShown(AddVehicleActivity::class.java)
        runner.await(5_000) { runner.textShown("ABC1234") && runner.textShown("RED") }
        edit.findViewById<View>(R.id.actv_color).tap()
        val delete = ShadowDialog.getLatestDialog()
        assertTrue(delete.isShowing && findText(delete.window!!.decorView, edit.getString(R.string.msg_disable_license_plate)) != null)
        (delete as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        runner.await(5_000) { runner.top is ProfileVehiclesActivity && runner.view("group_no_vehicle") != null }
        assertTrue(account.vehicles.single().archived)
    }

    @Test
    fun dailyWorkersBringTheServersStatesAndVehicleListsIntoTheDatabase() {
        runner.letWorkRun()
        runner.startToMainScreen()
        // App.onCreate queued the daily work before that (its WorkManager left it to the JobScheduler, which
        // Robolectric never runs); the App's WorkManager takes it up as after a force stop.
        val workManager = WorkManager.getInstance(runner.app) as WorkManagerImpl
        thread { workManager.rescheduleEligibleWork() }.join()
        @Suppress("UNCHECKED_CAST")
        fun seed(list: String) = (runner.server.store.seed[list] as Map<String, String>)
        val db = AppDatabase.getInstance()
        // Stored as the server describes them: each state as its name and code, the vehicle lists by their titles.
        runner.await(20_000) {
            db.query("SELECT abbreviation || ' - ' || name FROM states", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() } ==
                seed("states").map { (code, name) -> "$name - $code" }.toSet() &&
                runCatching { db.vehicleParamsDao().getSingle().blockingGet() }.getOrNull()?.let { listOf(it.vehicleMakes, it.vehicleColors, it.vehicleTypes) } ==
                listOf("vehicle_makes", "vehicle_colors", "vehicle_types").map { seed(it).values.toList() }
        }
    }

    @Test
    fun reservationInAdvanceForAChosenDayAndTimeIsBoughtRecordedAndConfirmed() {
        val card = openReserveInAdvance(101, "Times Square Garage")
        // Three days ahead in the garage's zone: arrival at 10:00, departure at 13:00 the same day.
        val day = DateTime.now(DateTimeZone.forID("America/New_York")).plusDays(3)
        pickDateTime("tv_arrival_date", day, 10)
        pickDateTime("tv_departure_date", day, 13)
        val shown = DateTimeFormat.forPattern("MMM dd, ").print(day)
        runner.await(3_000) { runner.textShown(shown + "10:00AM (EST)") || runner.textShown(shown + "10:00AM (EDT)") }
        runner.view("btn_see_rate")!!.tap()
        runner.awaitDialog(RateGroupDialogFragment::class.java.name)
        assertTrue(runner.top.tapText("Standard"))
        // Three hours are covered by the server's 4-hour rate of that group.
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.view("tv_total")?.let { (it as TextView).text.contains("36.00") } == true }
        assertTrue((runner.view("tv_rate_name") as TextView).text.startsWith(shown + "10:00AM to 01:00PM"))
        // Bought at the reservation's checkout with the vehicle, paid with the saved card.
        assertTrue(runner.top.tapText("TOYOTA"))
        runner.runUntilShown(ProfileReservationActivity::class.java)
        runner.await(10_000) { (runner.view("tv_total") as TextView?)?.text == "$36.00" && runner.textShown("●●●● 4444") }
        runner.view("button_purchase")!!.tap()
        runner.runUntilShown(SessionPayConfActivity::class.java)
        // The server recorded a reservation for that range (to the minute: the picker keeps the seconds it opened on),
        // at that price, paid with the card.
        val reservation = account.parkings.single()
        val arrival = day.withTime(10, 0, 0, 0)
        assertEquals(listOf("Reservation", arrival.millis / 60_000, arrival.plusHours(3).millis / 60_000),
            listOf(reservation.type, reservation.startsAt / 60_000, reservation.expiresAt / 60_000))
        assertEquals(36.0, reservation.total, 0.001)
        assertTrue(reservation.method === card)
        // The confirmation: where, for which vehicle, until when.
        runner.await(5_000) {
            runner.textShown("Times Square Garage") && runner.textShown("XYZ789") &&
                (runner.view("tv_expiration_time") as TextView?)?.text?.startsWith(shown + "01:00PM") == true
        }
    }

    @Test
    fun reservationAtAMiamiLocationOpenedByItsLinkIsShownAndBoughtInEasternTime() {
        // Miami's market (America/New_York) is in no cache yet: the location's own link opens it.
        openReserveInAdvance(201, "Bayside Marketplace Garage")
        val day = DateTime.now(DateTimeZone.forID("America/New_York")).plusDays(3)
        pickDateTime("tv_arrival_date", day, 9)
        pickDateTime("tv_departure_date", day, 11)
        val shown = DateTimeFormat.forPattern("MMM dd, ").print(day)
        runner.await(3_000) { runner.textShown(shown + "09:00AM (EST)") || runner.textShown(shown + "09:00AM (EDT)") }
        runner.view("btn_see_rate")!!.tap()
        runner.await(10_000) { runner.shownFragment() is PurchaseConfirmationFragment && runner.top.tapText("TOYOTA") }
        runner.runUntilShown(ProfileReservationActivity::class.java)
        runner.await(10_000) { runner.textShown("●●●● 4444") }
        runner.view("button_purchase")!!.tap()
        runner.runUntilShown(SessionPayConfActivity::class.java)
        val arrival = day.withTime(9, 0, 0, 0)
        assertEquals(listOf(arrival.millis / 60_000, arrival.plusHours(2).millis / 60_000),
            account.parkings.single().let { listOf(it.startsAt / 60_000, it.expiresAt / 60_000) })
        // Opened again, now known to the app: its page again, not a unit step.
        runner.openLocation(201)
        runner.await(10_000) { runner.shownFragment() !is CondoUnitNumberFragment && runner.view("ll_reserve_in_advance") != null }
    }

    /**
     * Signed in with a saved MasterCard (returned) and a vehicle, the location opened by its link and its
     * reserve-in-advance step shown.
     */
    private fun openReserveInAdvance(locationId: Int, name: String): PayMethod {
        runner.server.store.cardTokens["tok_saved"] = CardToken("Card", "MasterCard", "4444", 8, 2031)
        val card = runner.server.store.addCard(account, "tok_saved", true)
        account.vehicles += Vehicle(runner.server.store.nextId(), "XYZ789", "TOYOTA", "BLACK", "NY", "SEDAN")
        signIn()
        runner.openLocation(locationId)
        runner.await(10_000) { runner.textShown(name) && runner.view("ll_reserve_in_advance") != null }
        runner.view("ll_reserve_in_advance")!!.tap()
        runner.await(5_000) { runner.shownFragment() is ReserveInAdvanceFragment }
        return card
    }

    /** Taps [field], picks [day] in the date picker and [hour]:00 in the time picker that follows. */
    private fun pickDateTime(field: String, day: DateTime, hour: Int) {
        runner.view(field)!!.tap()
        val date = runner.awaitDialog("dpd") as DatePickerDialog
        date.onDayOfMonthSelected(day.year, day.monthOfYear - 1, day.dayOfMonth)
        date.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).tap()
        val time = runner.awaitDialog("tpd") as TimePickerDialog
        time.dialog!!.findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker).setTime(Timepoint(hour, 0))
        time.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).tap()
    }

    /** Signs in through the app's own auth calls (the sign-in screens have their own jobs). */
    private fun signIn() {
        val profiles: ProfileService by (runner.app as App).di.instance()
        profiles.signIn("driver@example.com", "Secret-123").blockingGet()
    }

    /** Taps the vehicle form's [field], picks [item] in the list screen it opens: the form shows it. */
    private fun pick(field: String, picker: Class<out Activity>, item: String) {
        val form = runner.top
        runner.view(field)!!.tap()
        runner.runUntilShown(picker)
        assertTrue(item, runner.run(5_000) { runner.top.tapText(item) })
        runner.await(3_000) { runner.top === form && (runner.view(field) as TextView).text.isNotEmpty() }
    }

    private fun findText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
