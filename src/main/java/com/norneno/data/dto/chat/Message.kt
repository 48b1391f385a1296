/*
 * A chat message keyed by id, whose text may be absent.
 */
package com.norneno.data.dto.chat

data class Message(val id: Int, val text: String?)

/**
 * The ids of the messages whose statuses are asked for.
 */
class MessageStatusBody(val ids: List<Int>)
