/*
 * Keeps banned feedback ids in memory and saves them as one DataFeedbackIds object under a single
 * key, with the same empty-cache fallback as the chat store. Callers read through banList and
 * append through addFeedbackIdToBanList.
 */
package com.norneno.data.pref

import java.util.ArrayList

object FeedbackBanPref : Prefs() {
    override fun sharedPrefName() = PREF_NAME

    override fun clear() {
        super.clear()

        listFeedbackIds = ArrayList()
    }

    private class DataFeedbackIds {
        var data: ArrayList<String> = arrayListOf()
    }

    private var listFeedbackIds: ArrayList<String> = ArrayList()
        get() {
            // An empty cache falls back to the stored copy without caching it
            return if (field.isNullOrEmpty()) {
                val dataFeedbackIds = getJsonObject(KEY_DATA_FEEDBACK_BAN_1, DataFeedbackIds::class.java)
                dataFeedbackIds?.data ?: arrayListOf()
            } else {
                field
            }
        }
        set(value) {
            field = value

            val dataFeedbackIds = DataFeedbackIds()
            dataFeedbackIds.data = value

            saveString(KEY_DATA_FEEDBACK_BAN_1, createJsonString(dataFeedbackIds))
        }

    /**
     * When the cache holds ids, this returns that same list object, so edits made through it are
     * not saved until the next assignment.
     */
    val banList: ArrayList<String> get() = listFeedbackIds

    fun addFeedbackIdToBanList(feedbackId: String) {
        // There is no duplicate check, so adding an id twice stores it twice; reassigning runs the
        // setter, which caches and saves.
        val list = listFeedbackIds.apply { add(feedbackId) }
        listFeedbackIds = list
    }

    private const val PREF_NAME = "feedback_ban_pref"

    private const val KEY_DATA_FEEDBACK_BAN_1 = "KEY_1"

}
