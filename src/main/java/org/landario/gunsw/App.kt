/*
 * Keeps the process-wide mod list in a companion object. The list is filled from a JSON array
 * fetched with OkHttp and mirrored to the "cache" key of default shared preferences, which is read
 * back when offline, when the request fails or when the body does not parse. onCreate sets up
 * Timber logging, an AppOpenManager, the listener passed to q.n and YandexMetrica.
 * checkSubscription, reached through onBillingReady, builds a billing client, queries owned
 * purchases inside its callback and writes subRep false when none are found.
 */
package org.landario.gunsw

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils

import androidx.preference.PreferenceManager

import app.ads.AppPurchaseListener
import app.ads.EmptyCallbackHandler
import app.ads.ModInfo
import app.ads.createRequest

import com.android.billingclient.api.Purchase
import com.gunmod.koaldmods.R
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import d.a.a.a.b_2
import d.a.a.a.c_2
import d.a.a.a.d_2
import d.a.a.a.f_2
import d.a.a.a.n
import d.a.a.a.z
import d.c.b.d.a.q

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

import org.json.JSONArray

import timber.log.Timber

import java.io.IOException
import java.net.URI
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class App : Application() {

    companion object {
        /**
         * Replaced as a whole rather than changed in place, so ModsFragment copies it. It is
         * assigned both on the caller's thread and on OkHttp callback threads.
         */
        var mods = emptyList<ModInfo>()

        lateinit var billingClient: b_2


        /**
         * On API 23 and above, the device counts as online only if an active network exists, has
         * capabilities and uses a Wi-Fi, cellular or Ethernet transport. This checks the
         * transport, not whether the internet can be reached. Older versions use
         * NetworkInfo.isConnected.
         */
        fun isNetworkAvailable(ctx: Context): Boolean {
            val connectivityManager =
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                val network = connectivityManager.activeNetwork ?: return false
                val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
                return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                return connectivityManager.activeNetworkInfo?.isConnected ?: false
            }
        }

        /**
         * Returns at once. Offline, mods is set from the cache synchronously and onSuccess is not
         * called; online, ModsCallback handles the result later on an OkHttp thread.
         */
        fun fetchMods(context: Context, onSuccess: () -> Unit) {
            val ctx = context.applicationContext
            val isNetwork = isNetworkAvailable(ctx)
            if (!isNetwork) {
                mods = loadCache(ctx)
                return
            }
            val url = ctx.getString(R.string.mods_url)
            val request = createRequest(url)
            // A new client is built for each fetch.
            val client = OkHttpClient.Builder().build()
            val handler = ModsCallback(ctx, onSuccess)
            client.newCall(request).enqueue(handler)
        }

        private class ModsCallback(private val context: Context, private val onSuccess: () -> Unit) :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                mods = loadCache(context)
            }

            override fun onResponse(call: Call, response: Response) {
                // Responses outside 200..299 are closed and ignored, so mods stays unchanged and
                // onSuccess is not called.
                if (response.code < 200 || response.code > 299) {
                    response.close()
                    return
                }
                val list = mutableListOf<ModInfo>()
                try {
                    // string() reads the whole body and closes it. A missing or empty body becomes
                    // "[]", which parses to an empty list; that list is then saved and replaces
                    // the cache.
                    val responseBody = response.body?.string()
                    val responseString = responseBody.orEmpty().ifEmpty { "[]" }
                    val jsonArray = JSONArray(responseString)
                    val length = jsonArray.length()
                    if (length > 0) {
                        for (i in 0..length - 1) {
                            // Each object needs title, text, image and download strings. A missing
                            // key throws JSONException and a malformed download URI throws
                            // IllegalArgumentException; the catch below handles both.
                            val objects = jsonArray.getJSONObject(i)
                            val title = objects.getString("title")
                            val text = objects.getString("text")
                            val imageUrl = objects.getString("image")
                            val downloadUrl = objects.getString("download")
                            val downloadUri = URI.create(downloadUrl)
                            val model = ModInfo(title, text, imageUrl, downloadUri)
                            list += model
                        }
                    }
                } catch (e: Exception) {
                    // A body that does not parse falls back to the cache, as a failed request does.
                    mods = loadCache(context)
                    return
                }
                // The cache is written before mods is swapped and onSuccess runs, so the callback
                // sees the new list already saved.
                val final = list.toList()
                saveCache(context, final)
                mods = final
                onSuccess()
            }

        }

        /**
         * Reads what saveCache wrote; with nothing stored it parses "[]" and returns an empty
         * list. Parse errors are not caught here and reach the caller.
         */
        fun loadCache(context: Context): List<ModInfo> {
            val string = PreferenceManager.getDefaultSharedPreferences(context).getString("cache", "[]") ?: "[]"
            val jsonArray = JSONArray(string)
            val list = mutableListOf<ModInfo>()
            val length = jsonArray.length()
            if (length > 0) {
                for (i in 0..length - 1) {
                    val obj = jsonArray.getJSONObject(i)
                    val title = obj.getString("title")
                    val text = obj.getString("text")
                    val imageUrl = obj.getString("image")
                    val downloadUrl = obj.getString("download")
                    val mod = ModInfo(title, text, imageUrl, URI.create(downloadUrl))
                    list += mod
                }
            }
            return list.toList()
        }

        /** Called by AppPurchaseListener once the ads SDK is initialised. */
        @JvmStatic
        fun onBillingReady(app: App, status: d.c.b.d.a.b0.b_2) {
            app.checkSubscription()
        }

        fun saveCache(context: Context, mods: List<ModInfo>) {
            // Inside the apply scope function the receiver is the editor, so the inner apply() is
            // Editor.apply, which writes asynchronously.
            PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
                val jsonArray = JSONArray()
                for (mod in mods) {
                    // Entries with enabled set, such as the ad placeholders ModsFragment appends,
                    // are left out of the cache.
                    if (!mod.enabled) {
                        jsonArray.put(mod.toJson())
                    }
                }
                putString("cache", jsonArray.toString())
                apply()
            }
        }
    }

    var appOpenManager: AppOpenManager? = null


    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Created once per App instance and kept for the life of the process.
        if (appOpenManager == null) {
            appOpenManager = AppOpenManager(this)
        }
        // AppPurchaseListener is given this App; per the onBillingReady note, it later leads to
        // checkSubscription.
        q.n(this, AppPurchaseListener(this))

        // A failure while activating analytics is logged and does not stop startup.
        try {
            val key = getString(R.string.yandex_key)
            YandexMetrica.activate(
                this.applicationContext, YandexMetricaConfig.newConfigBuilder(key)
                    .build()
            )
            YandexMetrica.enableActivityAutoTracking(this)
        } catch (e: Exception) {
            Timber.e(e, e.localizedMessage)
        }
    }

    /**
     * Each call builds a new client and stores it in the companion billingClient, replacing any
     * earlier one.
     */
    fun checkSubscription() {
        try {
            val context = applicationContext
            if (context != null) {
                val handler = EmptyCallbackHandler.INSTANCE
                val builder = b_2.a(context)
                builder.c(handler)
                builder.b()
                billingClient = builder.a()
                billingClient.c(object : d_2 {
                    override fun a(billingResult: f_2) {
                        // Query the owned purchases of the configured SKU type
                        val skuType = getString(R.string.billing_id)
                        val impl = billingClient as c_2
                        val purchasesResult: Purchase.a
                        // The purchases result comes from one of three cases. If impl.d() is
                        // false, the result carries n.l. If the configured SKU type is empty, a
                        // message is logged and the result carries n.f. Otherwise the query is
                        // submitted with a 5000 ms limit, and get blocks this thread for up to
                        // another 5000 ms.
                        if (!impl.d()) {
                            purchasesResult = Purchase.a(n.l, null)
                        } else if (TextUtils.isEmpty(skuType)) {
                            d.c.b.d.e.e.a.f("BillingClient", "Please provide a valid SKU type.")
                            purchasesResult = Purchase.a(n.f, null)
                        } else {
                            // A timeout or cancellation maps to n.m and any other exception to
                            // n.j; each of these results has a null purchase list.
                            val future = impl.h(z(impl, skuType), 5000L, null, impl.c)
                            purchasesResult = try {
                                future.get(5000L, TimeUnit.MILLISECONDS) as Purchase.a
                            } catch (e: TimeoutException) {
                                Purchase.a(n.m, null)
                            } catch (e: CancellationException) {
                                Purchase.a(n.m, null)
                            } catch (e: Exception) {
                                Purchase.a(n.j, null)
                            }
                        }
                        val items = purchasesResult.a
                        // A null or empty list, which every fallback result above gives, writes
                        // subRep false, so ModsFragment.loadMods keeps inserting ads.
                        if (items.isNullOrEmpty()) {
                            PreferenceManager.getDefaultSharedPreferences(context.applicationContext).edit().putBoolean("subRep", false)
                                .apply()
                        }
                    }

                    override fun b() {}
                })
            }
        } catch (e: Exception) {
            // Catches failures thrown while the client is built and started.
            Timber.e(e, "Error while checking status of sub: ${e.message}")
        }
    }
}
