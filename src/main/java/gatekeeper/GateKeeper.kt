package gatekeeper

/**
 * A named GateKeeper flag and its value.
 * */
data class GateKeeper(val name: String, val value: Boolean)
