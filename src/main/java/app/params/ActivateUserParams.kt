package app.params

/**
 * A visitor's account to activate: the login it was created for and the token that lets it set a
 * password.
 */
data class ActivateUserParams(val login: String, val token: String)
