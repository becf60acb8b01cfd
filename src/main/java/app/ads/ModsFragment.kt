/*
 * Shows the mod list in a RecyclerView, with native ad placeholders mixed in. onCreateView binds
 * the views first. onViewCreated then copies App.mods into the fragment's own list, inserts ad
 * entries with loadMods and gives that same list to ModsAdapter, so later edits to it reach the
 * adapter. When the shared list is empty, it shows the network error text and asks App.fetchMods
 * to download; only the fetch's success callback refills the list. The adapter chooses the ad or
 * mod layout from each entry's enabled flag.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gunmod.koaldmods.R

import java.net.URI

import org.landario.gunsw.App

class ModsFragment : Fragment(R.layout.fragment_main) {

    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var progressText: TextView
    /**
     * Owned by the fragment and shared by reference with ModsAdapter. Each fill clears it first,
     * so entries from an earlier view are not duplicated.
     */
    @JvmField
    val mods = mutableListOf<ModInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = activity ?: return
        mods.clear()
        mods.addAll(App.mods)
        // loadMods counts the entries present when it is called, so it must run right after the
        // copy and before the adapter is built; running it twice without clearing would count its
        // own ads as mods.
        loadMods(context)
        recyclerView.adapter = ModsAdapter(mods)
        // The error text stays visible until the success callback below runs. fetchMods does not
        // call that callback when it falls back to the cache, so an offline start keeps showing
        // the error even if cached mods were loaded.
        if (mods.isEmpty()) {
            progressText.text = getString(R.string.error_network)
            progressText.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            App.fetchMods(context) {
                // The fetch callback runs on an OkHttp worker thread, so the adapter's list is
                // refilled on the UI thread, where RecyclerUpdater then sets a new adapter and hides
                // the error text.
                context.runOnUiThread {
                    mods.clear()
                    mods.addAll(App.mods)
                    loadMods(context)
                    RecyclerUpdater(this).run()
                }
            }
        } else {
            hideProgress()
        }
    }

    // Unless "subRep" is set, adds an ad placeholder for every third mod and swaps some of them forward.
    fun loadMods(context: Context) {
        val appContext = context.applicationContext
        // Read from default shared preferences; App.checkSubscription writes false here when it
        // finds no purchases.
        val subRep = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("subRep", false)
        if (subRep) {
            return
        }
        // count is taken before any ad is appended, so one ad is added per full group of three
        // mods: 7 mods give ads at i = 3 and 6, making 9 entries.
        val count = mods.size
        for (i in 1..count) {
            if (i % 3 == 0) {
                mods.add(ModInfo("Ad", "", "", URI.create("https://ya.ru"), true))
            }
        }
        var pos = mods.size - 1
        if (count % 3 == 0 && pos > 1) {
            pos--
        }
        // For 4 mods, one ad is appended at index 4 and pos = 4. At i = 3, (3 + 1) % 4 == 0, so
        // the ad swaps with mod 3 and pos becomes 3. Since 3 < 4 the loop stops, leaving the ad at
        // index 3 and mod 3 last. For 3 mods, pos starts at 2 and the loop stops at i = 1 without
        // swapping.
        if (count > 1) {
            for (i in 1 until count) {
                if ((i + 1) % 4 == 0) {
                    val tmp = mods[pos]
                    mods[pos] = mods[i]
                    mods[i] = tmp
                    pos--
                }
                // Once pos falls below count it would point at a real mod rather than an appended
                // ad, so no further swaps are made.
                if (pos < count) {
                    break
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit fields are set here, before onViewCreated uses them. This override inflates
        // the layout itself, so the default inflation from the layout id given to the Fragment
        // constructor does not run.
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progress)
        progressText = view.findViewById(R.id.progressText)
        return view
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
        progressText.visibility = View.GONE
    }

    inner class ModsAdapter(val mods: List<ModInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * getItemViewType treats an entry whose enabled flag is true as an ad; the entries
         * appended by loadMods pass true.
         */
        private val VIEW_TYPE_AD = 1
        private val VIEW_TYPE_MOD = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =
                LayoutInflater.from(requireContext()).inflate(if (viewType == VIEW_TYPE_MOD) R.layout.card_item else R.layout.native_ad_placeholder, parent, false)
            // The AdHelper view is added once per created holder, so a recycled ad holder keeps
            // the same ad. The cast needs the placeholder layout's root to be a ViewGroup. Without
            // an attached activity, the placeholder is returned empty.
            if (viewType == VIEW_TYPE_AD) {
                val activity = this@ModsFragment.activity ?: return AdViewHolder(view)
                val nativeAd = AdHelper.createNativeAdView(activity)
                (view as ViewGroup).addView(nativeAd)
            }
            if (viewType == VIEW_TYPE_MOD) {
                return ModViewHolder(view)
            }
            return AdViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Ad holders are filled when created, so only mod holders are bound. Binding is
            // skipped if the fragment has no activity, since both the click listener and Glide
            // need it.
            if (holder is ModViewHolder) {
                val mod = mods[position]
                val activity = this@ModsFragment.activity ?: return
                holder.titleView.text = mod.title
                holder.imageView.setOnClickListener(DetailClickListener(activity, mod))
                // Glide shows the stock error icon when loading fails and keeps both the source
                // data and the decoded image in its disk cache.
                Glide.with(activity)
                    .load(mod.image)
                    .error(android.R.drawable.stat_notify_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (mods[position].enabled) VIEW_TYPE_AD else VIEW_TYPE_MOD
        }

        override fun getItemCount(): Int = this.mods.count()
    }

    inner class ModViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.titleView)
        val imageView: AppCompatImageView = view.findViewById(R.id.imageView)
    }

    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
}
