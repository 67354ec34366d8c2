/*
 * Describes a login identifier: the login string, its type, whether a password must be entered and
 * an optional social profile. It compares by all four fields.
 */
package app.dto

import io.brasazo.premiumparking.api.models.SocialProfile

class LoginInfo(
    private val login: String,
    private val type: String,
    val passwordRequired: Boolean,
    val socialProfile: SocialProfile?
) {
    /**
     * The type is matched exactly against lowercase literals. Any other value, including a
     * differently cased one, leaves both isPhone and isEmail false.
     */
    val isPhone: Boolean get() = type == "phone"
    val isEmail: Boolean get() = type == "email"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginInfo) return false
        // The login and type fields are private, yet they still take part in equality, hashing and
        // the string form.
        if (login != other.login) return false
        if (type != other.type) return false
        if (passwordRequired != other.passwordRequired) return false
        if (socialProfile != other.socialProfile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = login.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (passwordRequired) 1 else 0)
        result = 31 * result + (socialProfile?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LoginInfo(login=$login, type=$type, passwordRequired=$passwordRequired, socialProfile=$socialProfile)"
}
