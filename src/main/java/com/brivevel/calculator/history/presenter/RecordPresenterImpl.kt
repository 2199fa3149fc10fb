/*
 * Loads saved calculation history on an IO thread and groups it by calendar day into a flat list
 * of date headers and record groups, which it hands to the view on the main thread. The load
 * starts in attachBaseContext and may finish before or after onCreate. The created and dataLoaded
 * flags and the records buffer decide whether results are shown at once or held until onCreate.
 * onCreate also requests a floating icon ad when settings allow it, and clearRecords empties the
 * view before clearing stored history.
 */
package com.brivevel.calculator.history.presenter

import android.content.Context
import android.util.Log
import android.view.View

import com.baidu.mobads.sdk.api.MobRewardVideoActivity
import com.bytedance.msdk.api.activity.TTTransparentActivity
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTFullScreenVideoActivity
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTRewardVideoActivity
import com.brivevel.calculator.AppSettings
import com.brivevel.calculator.ad.SplashActivity
import com.brivevel.calculator.db.history.HistoryManager
import com.brivevel.calculator.home.MainActivity
import com.kwad.sdk.api.proxy.app.AdWebViewActivity
import com.umeng.union.UMFloatingIconAD
import com.umeng.union.UMUnionSdk
import com.umeng.union.api.UMAdConfig
import com.umeng.union.api.UMUnionApi

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DateHeader
import unnamed.DateUtils
import unnamed.RecordGroup
import unnamed.RecordItem
import unnamed.RecordPresenter
import unnamed.RecordView
import unnamed.AdPolicyKt.isCleanModeActive

class RecordPresenterImpl(private val view:RecordView):RecordPresenter {

    private lateinit var context: Context

    /**
     * Becomes true in onCreate; until then, loaded records are buffered instead of shown.
     */
    private var created = false

    /**
     * Set when the load delivers, so onCreate knows the buffer is ready to show, even when it is
     * empty.
     */
    private var dataLoaded = false

    /**
     * Holds records that arrived before onCreate; it is filled only while created is false.
     */
    private val records: MutableList<RecordItem> = mutableListOf()

    override fun attachBaseContext(context: Context) {
        this.context = context
        loadRecords()
    }

    private fun loadRecords() {
        // Runs loadGroupedRecords on the io scheduler and delivers its list on the main thread, so
        // the created check and the view calls happen on the UI thread.
        Observable.create(::loadGroupedRecords)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Observer<List<RecordItem>>{
                override fun onSubscribe(d: Disposable) {

                }

                // Called once per load, because loadGroupedRecords emits exactly one list.
                override fun onNext(t: List<RecordItem>) {
                    dataLoaded = true
                    if(created){
                        showRecords(t)
                    }else{
                        records.addAll(t)
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    override fun clearRecords() {
        // The empty state is shown first on the main thread, and the store is then cleared on IO,
        // so the view updates without waiting for the deletion.
        GlobalScope.launch(Dispatchers.Main) {
            view.showEmptyState()
            withContext(Dispatchers.IO){
                HistoryManager.companion.getInstance().clear()
            }
        }
    }

    private fun showRecords(list: List<RecordItem>) {
        // An empty list shows the empty state rather than an empty record view.
        if(list.isEmpty()){
            view.showEmptyState()
        }else{
            view.displayRecords(list)
        }
    }

    private fun loadFloatingIcon() {
        // Runs only when ads are enabled in settings and clean mode is off; the listed activities
        // are passed to the ad SDK as a blacklist before the floating icon is requested.
        if(AppSettings.getInstance().isAdEnabled && !isCleanModeActive()){
            val blackList: MutableList<Class<*>> = arrayListOf()
            blackList.add(MobRewardVideoActivity::class.java)
            blackList.add(TTFullScreenVideoActivity::class.java)
            blackList.add(TTRewardVideoActivity::class.java)
            blackList.add(TTTransparentActivity::class.java)
            blackList.add(AdWebViewActivity::class.java)
            blackList.add(com.brivevel.calculator.base.WebViewActivity::class.java)
            blackList.add(MainActivity::class.java)
            blackList.add(SplashActivity::class.java)
            UMUnionSdk.setAdBlacklist(blackList)
            val config:UMAdConfig = UMAdConfig.Builder().setSlotId("YOUR_UMENG_SLOT_ID").build()
            view.loadFloatingIconAd(config,object :UMUnionApi.AdLoadListener<UMFloatingIconAD>{
                // The close and event listeners are attached before the ad is handed to the view;
                // a null ad skips all three steps.
                override fun onSuccess(type: UMUnionApi.AdType?, ad: UMFloatingIconAD?) {
                    ad?.setAdCloseListener { onAdClosed(it) }
                    ad?.setAdEventListener(object : UMUnionApi.AdEventListener{
                        override fun onExposed() {

                        }

                        override fun onClicked(v: View) {
                            Log.d("ABC","onClicked")
                        }

                        override fun onError(code: Int, msg: String) {
                            Log.d("ABC","onError code:$code message:$msg")
                        }

                    })
                    ad?.let { view.showAd(it) }
                }

                override fun onFailure(type: UMUnionApi.AdType, message: String) {

                }
            })

        }
    }


    private fun onAdClosed(type: UMUnionApi.AdType?) {

    }


    override fun onCreate() {
        created = true
        // If loading finished first, the buffered records are shown now; otherwise onNext shows
        // them directly, because created is already true.
        if(dataLoaded){
            showRecords(records)
        }
        loadFloatingIcon()
    }

    companion object{

        /**
         * Groups history rows under their formatted day in a map that keeps insertion order, then
         * writes each key as a DateHeader followed by its RecordGroup. For example, rows from
         * today, today and an earlier day give a header, a group of two expressions, another
         * header and a group of one.
         */
        private fun loadGroupedRecords(emitter : ObservableEmitter<List<RecordItem>>){
            val results = HistoryManager.companion.getInstance().loadHistory()
            val list: MutableList<RecordItem> = mutableListOf()
            try {
                val format: DateFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
                val groupMap = mutableMapOf<String, RecordGroup>()
                val today = format.format(Date())
                val yesterday = format.format(DateUtils.getYesterday())
                if (results != null) {
                    for (record in results) {
                        var date = format.format(record.date)
                        // Dates equal to today's or yesterday's formatted date are replaced by
                        // fixed labels, and those labels become the group keys.
                        if(date == today) date = "今天" else if(date == yesterday) date = "昨天"
                        val row = groupMap.getOrPut(date){ RecordGroup() }
                        row.list.add(record.expression)
                    }
                }
                groupMap.forEach { entry ->
                    list.add(DateHeader(entry.key))
                    list.add(entry.value)
                }
            } catch (e: Throwable) {
                // On failure the records grouped so far are still emitted
            } finally {
                // results is closed whether or not grouping threw, unless it is already closed.
                if (results != null && !results.isClosed)
                    results.close()
            }
            // Exactly one list is emitted and then completion; when results is null, that list is
            // empty.
            emitter.onNext(list)
            emitter.onComplete()
        }
    }
}
