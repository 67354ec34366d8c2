/*
 * Hashes each signing certificate of the running package with SHA-1, Base64-encodes each digest,
 * and joins them with colons; returns an empty string if the package or algorithm lookup fails.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {
    // Base64 SHA-1 digests of the app's signing certificates, joined with ':'
    @JvmStatic
    fun computeSha1Signatures(ctx: Context): String {
        return try {
            val packageInfo =
                ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            buildString {
                val messageDigest = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    // Reusing one MessageDigest is sound because digest() resets it, so each
                    // certificate is hashed on its own.
                    messageDigest.update(signature.toByteArray())
                    append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
                    append(":")
                }
                // Drops the trailing colon, and leaves an empty result untouched when there are no
                // signatures.
                if (isNotEmpty()) setLength(length - 1)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
