package com.norneno.data.dto

import java.io.Serializable

/**
 * The menu type to return to once the address is set.
 */
data class ReturnMenuTypeItem(val menuTypeId: Int) : Serializable
