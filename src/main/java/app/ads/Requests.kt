/*
 * Builds an OkHttp GET request; url() throws on a string that is not an HTTP or HTTPS URL.
 */
package app.ads

import okhttp3.Request

fun createRequest(url: String): Request = Request.Builder().url(url).get().build()
