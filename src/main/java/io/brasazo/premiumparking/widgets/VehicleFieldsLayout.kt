/*
 * A form view for entering a vehicle's licence plate, state, make, type and colour, which builds a
 * Vehicle only when the plate and state fields are not blank. Callers attach click callbacks to
 * the fields and send picked values back through selectMake, selectType, selectColor and setState.
 * setState also records the state's full name, which submitVehicle writes into the Vehicle while
 * the field shows only the abbreviation. setFields fills every field from an existing Vehicle but
 * leaves the stored state name unchanged.
 */
package io.brasazo.premiumparking.widgets

import analytics.KeyboardUtils
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.attachErrorClearers
import app.extensions.forceUppercase
import app.extensions.validateNotBlank
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasazo.premiumparking.R
import io.brasazo.premiumparking.api.room.entity.State
import io.brasazo.premiumparking.api.room.entity.Vehicle
import io.brasazo.premiumparking.api.room.entity.VehicleParams
import io.brasazo.premiumparking.databinding.LayoutVehicleFieldsBinding

class VehicleFieldsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutVehicleFieldsBinding by viewBinding(CreateMethod.INFLATE)
    private var vehicleParams: VehicleParams? = null
    /**
     * Full name from the last non-null State given to setState; submitVehicle stores it as the
     * Vehicle's state, or an empty string if setState never received one.
     */
    private var stateName: String? = null

    init {
        // The state field starts without its trailing icon.
        setStateClearIcon(false)
        setupInputs()
    }

    private fun setupInputs() {
        binding.etLicencePlate.forceUppercase()

        // Each editable field is mapped to the input layout that wraps it, for
        // attachErrorClearers.
        val pairs = mapOf(
            binding.actvMake to binding.tiMake,
            binding.actvType to binding.tiType,
            binding.actvColor to binding.tiColor,
            binding.etLicencePlate to binding.tiLicencePlate,
            binding.etLicenceState to binding.tiLicenceState
        )

        pairs.attachErrorClearers()
    }

    fun setPlateClickAction(action: () -> Unit) {
        binding.etLicencePlate.setOnClickListener { action.invoke() }

        // With focus and cursor turned off, a tap on the plate field runs only the given action
        // and does not open the keyboard for typing.
        binding.etLicencePlate.isCursorVisible = false
        binding.etLicencePlate.isFocusable = false
    }

    fun setColorClickListener(action: () -> Unit) {
        binding.actvColor.setOnClickListener { action.invoke() }
    }

    /**
     * Calls the action with a new Vehicle only when validate passes; otherwise the error messages
     * stay on the input layouts and the action is not called. Plate, make, colour and type are
     * trimmed, so a plate typed as " AB12 " is stored as "AB12".
     */
    fun submitVehicle(action: (Vehicle) -> Unit) {
        if (validate()) {
            KeyboardUtils.hideKeyboard(binding.etLicencePlate)

            Vehicle().apply {
                this.licensePlate = binding.etLicencePlate.text.toString().trim()
                this.state = stateName.orEmpty()
                this.make = binding.actvMake.text.toString().trim()
                this.color = binding.actvColor.text.toString().trim()
                this.type = binding.actvType.text.toString().trim()
            }.let {
                action.invoke(it)
            }
        }
    }

    fun setMakeClickListener(action: () -> Unit) {
        binding.actvMake.setOnClickListener { action.invoke() }
    }

    fun setStateClickListener(action: () -> Unit) {
        binding.etLicenceState.setOnClickListener { action.invoke() }
    }

    fun setTypeClickListener(action: () -> Unit) {
        binding.actvType.setOnClickListener { action.invoke() }
    }

    fun focusLicensePlate() {
        binding.etLicencePlate.requestFocus()
        KeyboardUtils.showKeyboardWithDelay(binding.etLicencePlate)
    }

    /**
     * pos indexes params.vehicleColors, so it must lie inside that list; a null params leaves the
     * field unchanged.
     */
    fun selectColor(params: VehicleParams?, pos: Int) {
        params?.apply {
            binding.actvColor.setText(vehicleColors[pos])
        }
    }

    fun setAutoCompleteFields(vehicleParams: VehicleParams) {
        this.vehicleParams = vehicleParams
    }

    fun setFields(vehicle: Vehicle) {
        binding.apply {
            etLicencePlate.setText(vehicle.licensePlate)
            etLicenceState.setText(vehicle.state)

            actvMake.setText(vehicle.make)
            actvColor.setText(vehicle.color)
            actvType.setText(vehicle.type)
        }
    }

    /**
     * The field gets the abbreviation while stateName keeps the full name for submitVehicle; a
     * null state changes neither.
     */
    fun setState(state: State?) {
        state?.apply {
            binding.etLicenceState.setText(abbreviation)
            stateName = this.name
        }
    }

    /**
     * pos must be a valid index into params.vehicleMakes; a null params does nothing.
     */
    fun selectMake(params: VehicleParams?, pos: Int) {
        params?.apply {
            binding.actvMake.setText(vehicleMakes[pos])
        }
    }

    /**
     * pos must be a valid index into params.vehicleTypes; a null params does nothing.
     */
    fun selectType(params: VehicleParams?, pos: Int) {
        params?.apply {
            binding.actvType.setText(vehicleTypes[pos])
        }
    }

    fun setStateClearIcon(show: Boolean) {
        // A drawable id of 0 leaves the end position empty, so false removes the icon.
        val icon = if (show) R.drawable.ic_info_vehicle_delete else 0
        binding.etLicenceState.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }

    /**
     * Both fields are checked before the results are combined, so a blank plate and a blank state
     * each get their own error message in the same pass.
     */
    private fun validate(): Boolean {
        val validPlate = binding.etLicencePlate.validateNotBlank {
            binding.tiLicencePlate.error = context.getString(R.string.validate_license_plate)
        }

        val validPlateState = binding.etLicenceState.validateNotBlank {
            binding.tiLicenceState.error = context.getString(R.string.validate_state)
        }

        return validPlateState and validPlate and isStateValid()
    }

    // No check on the state beyond the non-blank validation
    private fun isStateValid() = binding.run {
        true
    }
}
