/*
 * Caches chat messages in memory and saves them as one DataChat object under a single key; every
 * assignment to listMessages rewrites the stored copy, and updateMessages merges new messages by
 * id through that setter.
 */
package com.norneno.data.pref

import com.norneno.data.dto.chat.Message
import java.util.ArrayList

object ChatPref : Prefs() {
    override fun sharedPrefName() = PREF_NAME

    override fun clear() {
        super.clear()

        // Going through the setter also saves the emptied list right after super.clear().
        listMessages = ArrayList()
    }

    private class DataChat {
        var data: ArrayList<Message> = arrayListOf()
    }

    var listMessages: ArrayList<Message> = ArrayList()
        get() {
            // An empty cache falls back to the stored copy without caching it
            return if (field.isNullOrEmpty()) {
                val dataChat = getJsonObject(KEY_DATA_CHAT_1, DataChat::class.java)
                dataChat?.data ?: arrayListOf()
            } else {
                field
            }
        }
        set(value) {
            field = value

            val dataChat = DataChat()
            dataChat.data = value

            saveString(KEY_DATA_CHAT_1, createJsonString(dataChat))
        }

    fun updateMessages(list: List<Message>) {
        val listMessage = listMessages
        // Incoming ids are checked only against the list as it was before the loop; e.g. stored
        // ids 1,3 plus incoming 3,2 give 1,2,3 after sorting.
        val listIdMessage = listMessage.map { it.id }
        list.forEach { message ->
            if (!listIdMessage.contains(message.id)) {
                listMessage.add(message)
            }
        }

        if (listMessage.size > 1) {
            listMessage.sortBy { it.id }
        }

        listMessages = listMessage
    }

    private const val PREF_NAME = "chat_pref"

    private const val KEY_DATA_CHAT_1 = "KEY_1"
}
