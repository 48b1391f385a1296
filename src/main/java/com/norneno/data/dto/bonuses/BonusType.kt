/*
 * The six bonus kinds as a closed enum.
 */
package com.norneno.data.dto.bonuses

enum class BonusType { ORDER, REGISTRATION, BIRTHDAY, GIFT, FEEDBACK, PROMO_CODE }
