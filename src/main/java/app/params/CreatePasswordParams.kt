/*
 * Holds a login and a token together; both are required, non-null strings.
 */
package app.params

data class CreatePasswordParams(
    val login: String,
    val token: String
)
