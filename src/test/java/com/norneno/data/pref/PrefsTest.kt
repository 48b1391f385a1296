/*
 * Covers ChatPref and FeedbackBanPref, which persist their lists under KEY_1 as {"data":[...]}:
 * merging, ordering, clearing and loading from storage.
 */
package com.norneno.data.pref

import com.norneno.data.dto.chat.Message
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stores keep a cache that outlives a test, so each test starts by clearing it.
 */
@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    /**
     * Reads KEY_1 straight from the store's SharedPreferences file, so the asserts see what was
     * persisted rather than the cached list.
     */
    private fun stored(prefs: Prefs) = Prefs.context.getSharedPreferences(prefs.sharedPrefName(), 0).getString("KEY_1", null)

    @Test
    fun chatMessagesMergeByIdAscendingAndPersist() {
        ChatPref.clear()
        ChatPref.updateMessages(listOf(Message(3, "c"), Message(1, "a")))
        ChatPref.updateMessages(listOf(Message(2, "b"), Message(3, "changed")))
        // Worked merge: 3 and 1, then 2 and a changed 3, give 1, 2, 3, with id 3 keeping "c", so a
        // known id is not replaced.
        assertEquals(listOf(Message(1, "a"), Message(2, "b"), Message(3, "c")), ChatPref.listMessages)
        assertEquals("{\"data\":[{\"id\":1,\"text\":\"a\"},{\"id\":2,\"text\":\"b\"},{\"id\":3,\"text\":\"c\"}]}", stored(ChatPref))

        ChatPref.clear()
        assertEquals(emptyList<Message>(), ChatPref.listMessages)
        // Clearing stores an empty data list rather than removing the key.
        assertEquals("{\"data\":[]}", stored(ChatPref))
    }

    @Test
    fun feedbackIdsAreBannedAndPersist() {
        FeedbackBanPref.clear()
        FeedbackBanPref.addFeedbackIdToBanList("7")
        FeedbackBanPref.addFeedbackIdToBanList("9")
        // Ids keep the order they were added in.
        assertEquals(listOf("7", "9"), FeedbackBanPref.banList)
        assertEquals("{\"data\":[\"7\",\"9\"]}", stored(FeedbackBanPref))

        FeedbackBanPref.clear()
        assertEquals(emptyList<String>(), FeedbackBanPref.banList)
        assertEquals("{\"data\":[]}", stored(FeedbackBanPref))
    }

    @Test
    fun emptyCacheReadsStorage() {
        ChatPref.clear()
        FeedbackBanPref.clear()
        // saveString writes storage directly while the cleared cache is empty, so the reads below
        // must load from storage.
        ChatPref.saveString("KEY_1", "{\"data\":[{\"id\":4,\"text\":\"d\"}]}")
        FeedbackBanPref.saveString("KEY_1", "{\"data\":[\"7\"]}")
        assertEquals(listOf(Message(4, "d")), ChatPref.listMessages)
        assertEquals(listOf("7"), FeedbackBanPref.banList)
    }
}
