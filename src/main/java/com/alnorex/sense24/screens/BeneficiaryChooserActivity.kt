/*
 * Shows a screen where the user picks a beneficiary, either from a horizontal strip of earlier
 * picks stored in Hawk or from a search list. onCreate builds the strip and then asks ApiProvider
 * for all beneficiaries. When the callback delivers them, it fills the result list and starts
 * watching the search field. Each debounced query goes through search, which refills
 * filteredBeneficiaries from the DAO. The subscriber then diffs that list against
 * oldFilteredBeneficiaries to update the adapter. Every tap goes through onTappedItem, which
 * records the pick and opens the beneficiary screen. Rx subscriptions share one
 * CompositeDisposable, which onDestroy clears.
 */
package com.alnorex.sense24.screens

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.textChanges
import com.orhanobut.hawk.Hawk
import com.alnorex.sense24._Offline.room.AppDatabaseKT
import com.alnorex.sense24._Offline.room.TransactionsDAO
import com.alnorex.sense24.databinding.ActivityBenSearchBinding
import com.alnorex.sense24.models.Beneficiary
import com.alnorex.sense24.providers.ApiProvider
import com.alnorex.sense24.providers.DataSingletonService
import com.alnorex.sense24.screens.beneficiary.BeneficiaryActivityNew
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BeneficiaryChooserActivity : AppCompatActivity() {
    companion object {
        val TAG = BeneficiaryChooserActivity::class.java.simpleName
        /**
         * Hawk key for the list of tapped beneficiaries, kept in tap order with the oldest first.
         */
        val RECENT_SEARCHES = "RECENT_SEARCHES"
    }
    /**
     * Latest search results, refilled on the main thread by search and read there by the diff.
     */
    val filteredBeneficiaries = arrayListOf<Beneficiary>()
    /**
     * Backing list of the search adapter once the API result arrives; it is cleared and refilled
     * in place after each diff rather than replaced.
     */
    val oldFilteredBeneficiaries = arrayListOf<Beneficiary>()
    /**
     * Replaced by the API result, and copied into oldFilteredBeneficiaries as the initial list
     * shown.
     */
    var originalBeneficiaries = arrayListOf<Beneficiary>()
    /**
     * Holds the recents scroll timer and the search subscriptions, so onDestroy can drop them
     * together.
     */
    private val disposable = CompositeDisposable()
    val benListArr = arrayListOf<Beneficiary>()
    lateinit var binding: ActivityBenSearchBinding
    lateinit var dao: TransactionsDAO
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBenSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val db = AppDatabaseKT.getDBInstance(this)
        dao = db.transactionsDAO

        // When nothing has been stored under RECENT_SEARCHES yet, the strip's views are left as
        // the layout declares them.
        if (Hawk.contains(RECENT_SEARCHES)) {
            var recentSearches = Hawk.get<ArrayList<Beneficiary>>(RECENT_SEARCHES)
            recentSearches.reverse() // Last searched item first
            val adapter = BenAdapter(recentSearches, object : BenAdapter.OnTapped {
                override fun tapped(beneficiary: Beneficiary) {
                    onTappedItem(beneficiary)
                }
            })
            binding.recentSearchRecycler.visibility = View.VISIBLE
            binding.recentSearchesText.visibility = View.VISIBLE
            binding.recentSearchRecycler.adapter = adapter
            binding.recentSearchRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

            // With two or more recents, the strip scrolls to the second item and, after a
            // one-second timer observed on the main thread, back to the first. A single item needs
            // no scrolling.
            if (recentSearches.size > 1) {
                binding.recentSearchRecycler.smoothScrollToPosition(1)
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    binding.recentSearchRecycler.smoothScrollToPosition(0)
                }.addTo(disposable)
            }
        }

        binding.backBtn.setOnClickListener {
            finish()
        }

        val benAdapter = BenAdapter(benListArr, object : BenAdapter.OnTapped {
            override fun tapped(beneficiary: Beneficiary) {
                onTappedItem(beneficiary)
            }
        })
        DataSingletonService.getInstance().locationLandmarks.addAll(benListArr)
        binding.run {
            // This adapter over benListArr is in place only until the API callback installs one
            // over oldFilteredBeneficiaries.
            searchResultRecycler.adapter = BenAdapter(
                benListArr,
                object : BenAdapter.OnTapped {
                    override fun tapped(beneficiary: Beneficiary) {
                        onTappedItem(beneficiary)
                    }
                })
            searchResultRecycler.layoutManager = LinearLayoutManager(this@BeneficiaryChooserActivity)

            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
                // Results and the search button are only ever made visible here; emptying the
                // field does not hide them again.
                override fun onTextChanged(search: CharSequence?, start: Int, before: Int, count: Int) {
                    if (search != null && search.isNotEmpty()) {
                       binding.searchResultRecycler.visibility = View.VISIBLE
                        binding.searchActionBtn.visibility = View.VISIBLE
                    }
                }
                override fun afterTextChanged(p0: Editable?) { }
            })
        }
        /* Init search functionality */
        ApiProvider.getMyALLBeneficiaries(this, false) { result, sync ->
            DataSingletonService.getInstance().locationLandmarks.addAll(result)
            // The adapter set below holds oldFilteredBeneficiaries itself, so later in-place edits
            // to that list are what the search results update.
            originalBeneficiaries = result
            oldFilteredBeneficiaries.addAll(originalBeneficiaries)
            // View changes are posted with runOnUiThread so they run on the main thread whichever
            // thread the callback uses.
            runOnUiThread {
                binding.run {
                    searchResultRecycler.layoutManager = LinearLayoutManager(this@BeneficiaryChooserActivity, RecyclerView.VERTICAL, false)
                    searchResultRecycler.adapter = BenAdapter(oldFilteredBeneficiaries, object : BenAdapter.OnTapped {
                        override fun tapped(beneficiary: Beneficiary) {
                            onTappedItem(beneficiary)
                        }
                    })

                    if (oldFilteredBeneficiaries.size > 1) {
                        binding.searchResultRecycler.smoothScrollToPosition(0)
                    }
                }
            }
            // textChanges emits the current text on subscribe as well, so one search runs for the
            // initial text. Debounce means a query runs only after 500 ms without typing. Each
            // query gets its own inner subscription, also added to disposable.
            binding.searchField.textChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe { search ->
                    search(search.toString())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                        // The diff is computed against oldFilteredBeneficiaries before it is
                        // overwritten, because the adapter holds that same list; clearing it first
                        // would make the diff empty and the dispatched updates would not match the
                        // adapter's contents.
                        val result = DiffUtil.calculateDiff(
                            BeneficiaryDiffUtilCallback(oldFilteredBeneficiaries, filteredBeneficiaries)
                        )
                        oldFilteredBeneficiaries.clear()
                        oldFilteredBeneficiaries.addAll(filteredBeneficiaries)
                        // Dispatched only after the copy, so the adapter already holds the new
                        // contents when it receives the insert, remove and move notifications.
                        result.dispatchUpdatesTo(binding.searchResultRecycler.adapter as BenAdapter)
                    }.addTo(disposable)
                }.addTo(disposable)
        }

    }

    /**
     * Clearing the disposable stops the recents timer and any pending search subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }

    /**
     * Adds the beneficiary to the recents only when no stored entry has the same BeneficiaryId; an
     * existing entry keeps its place. Example: stored [A, B], tapping A leaves [A, B], and tapping
     * C gives [A, B, C], which onCreate reverses to show C, B, A.
     */
    fun onTappedItem(ben: Beneficiary) {
        if (Hawk.contains(RECENT_SEARCHES)) {
            val localRecents = Hawk.get<ArrayList<Beneficiary>>(RECENT_SEARCHES)
            var shouldAdd = true
            localRecents.forEach {
                if (it.BeneficiaryId == ben.BeneficiaryId) {
                    shouldAdd = false
                }
            }
            if (shouldAdd) {
                localRecents.add(ben)
                Hawk.put(RECENT_SEARCHES, localRecents)
            }
        } else {
            Hawk.put(RECENT_SEARCHES, arrayListOf(ben))
        }
        val intent = Intent(this@BeneficiaryChooserActivity, BeneficiaryActivityNew::class.java)
        // The beneficiary travels as its toString() text under BENEFICIARY_DATA. finish() then
        // removes this chooser from the back stack.
        intent.putExtra("BENEFICIARY_DATA", ben.toString())
        startActivity(intent)
        finish()
    }

    /**
     * Lowercases the query before passing it to the DAO. The returned Completable completes only
     * when the DAO returns a non-null result, which is what triggers the diff in onCreate.
     */
    fun search(search: String) : Completable {
        return Completable.create {
             // The query runs on Dispatchers.IO regardless of subscribeOn; filteredBeneficiaries
             // is refilled on the main thread, where the observer diffs it, so a later search
             // cannot change it during a diff.
             CoroutineScope(Dispatchers.IO).launch {
                 dao.searchBeneficiary(search.lowercase())?.let { results ->
                     withContext(Dispatchers.Main) {
                         filteredBeneficiaries.clear()
                         filteredBeneficiaries.addAll(
                             results.map {
                                 Beneficiary.fromBeneficiaryDetail(it)
                             })
                         it.onComplete() // now update list
                     }
                 }
             }
        }
    }
    /**
     * Items are matched by BeneficiaryId. Because contents are never reported as changed, the diff
     * produces only inserts, removals and moves, and matched rows are not rebound.
     */
    inner class BeneficiaryDiffUtilCallback(private val oldList: List<Beneficiary>, private val newList: List<Beneficiary>) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].BeneficiaryId == newList[newItemPosition].BeneficiaryId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true // Contents are always treated as unchanged
        }
    }
}
