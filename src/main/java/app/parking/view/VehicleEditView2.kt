/*
 * Contract for choosing, editing and pricing vehicles. It extends MvpView directly and makes each
 * method keep its latest call for replay by default. Navigation, adding vehicles through other
 * screens, the cost summary and resetting the save views run once. It covers vehicle lists, the
 * vehicle form with make, type, colour and state pickers, theme, rate and price details, address
 * and unit number.
 */
package app.parking.view

import io.brasazo.premiumparking.api.models.ColorTheme
import io.brasazo.premiumparking.api.models.ParkingCost
import io.brasazo.premiumparking.api.models.UnitNumber
import io.brasazo.premiumparking.api.models.enums.ParkingTimeType
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface VehicleEditView2: MvpView {

    fun setVehicles(vehicles: List<Vehicle>, guestVehicles: List<Vehicle>)
    fun hideProgress()
    fun showProgress()
    /**
     * These three error calls are declared here without BaseErrorView, so they take the interface
     * default and are replayed on reattach rather than shown once.
     */
    fun showNetworkError()
    fun showParsedError(message: String)
    fun showUnhandledError()
    fun showContinueButton()
    fun setContinueForConfirmClickListener()
    fun showNewVehicleContainer()
    fun hideNewVehicleContainer()
    fun showVehicleList(vehicles: List<Vehicle>)
    fun setContinueForNewVehicleClickListener()
    @OneExecution
    fun navigateToAddVehicleScreen()
    fun hideVehiclesList()
    @OneExecution
    fun navigateToVehicleEdit(vehicle: Vehicle)
    @OneExecution
    fun navigateToVehicleDetails(vehicle: Vehicle)

    fun showVehicleForm()
    fun hideMakeList()
    fun showTypeList()
    fun hideTypeList()
    fun showColorList()
    fun hideColorList()
    fun showStateList()
    fun hideStateList()
    /**
     * Each setter stores a nullable param with its position, and the pair is replayed together.
     */
    fun setColor(newVehicleColor: VehicleParams?, position: Int)
    fun setType(newVehicleType: VehicleParams?, position: Int)
    fun setMake(newVehicleMake: VehicleParams?, position: Int)
    /**
     * There is a second colour navigation method further down with a different name. Both are
     * one-shot and separate tags.
     */
    @OneExecution
    fun navigateToColorSelection()
    @OneExecution
    fun navigateToTypeSelection()
    @OneExecution
    fun navigateToMakeSelection()
    fun showPlate(licensePlate: String)
    fun setState(state: State?)
    @OneExecution
    fun navigateToStateSelection()
    fun setVehicleParams(vehicleParams: VehicleParams)
    fun applyColorTheme(colorTheme: ColorTheme)
    fun showVehicleName(name: String)
    @OneExecution
    fun navigateToColorSeletion()

    fun showVehicleError()
    fun showVehicleSaved()
    fun hideVehicleSaved()
    /**
     * The summary is one-shot, while hideCostSummary keeps and replays its latest call.
     */
    @OneExecution
    fun showCostSummary(costSummary: ParkingCost, timeDiff: Long, enumType: ParkingTimeType)
    fun hideCostSummary()
    fun showPriceBreakdown()
    fun showRateName()
    fun hideRateName()
    fun hidePriceBreakdown()
    fun showTotalPrice(total: String)
    fun showAddress(address: String)
    fun hideAddress()
    fun setRateName(rateName: String)
    /**
     * The start and end indices are kept as one stored call and replayed together.
     */
    fun showRateRange(startIndex: Int, endIndex: Int)
    fun showVehicleDescription()
    fun hideVehicleDescription()
    fun showUnitNumber(unitNumber: UnitNumber?)
    fun hideUnitNumber()
    fun showRateDetailsMessage(message: String)

    /**
     * The explicit annotation matches the interface default, so this call keeps its latest copy
     * like the others.
     */
    @AddToEndSingle
    fun setVehiclesForSubscriptions(vehicleList: List<Vehicle>, subVehicleList: List<Vehicle>)

    @AddToEndSingle
    fun showMakeList()

    @AddToEndSingle
    fun hideVehicleProgress()

    /**
     * One-shot, so the reset happens once and is not repeated on reattach.
     */
    @OneExecution
    fun resetSaveVehicleViews()
}
