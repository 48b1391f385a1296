/*
 * The business kinds that IconUtils picks an order icon for.
 */
package com.norneno.data.dto

enum class ActivityField { FOOD, SHOP }
