/*
 * Builds each fixed page address by appending a file name to one base path.
 */
package config

/** The app's web pages. */
object WebUrls {
    private const val BASE = "https://static.example/exam"

    fun userPolicyUrl() = "$BASE/user_policy.html"

    fun privacyPolicyUrl() = "$BASE/privacy_policy.html"

    /** The app's download page, the link that sharing the app sends. */
    fun appDownloadUrl() = "$BASE/download.html"
}
