/*
 * A city lists its districts and pickups; both extend Branch, so whichever is chosen is handled
 * through id and name alike, and districts may carry polygon coordinates.
 */
package com.norneno.data.dto.location

/**
 * What district and pickup share: a branch that orders go to.
 */
open class Branch(val id: Int?, val name: String?)

class District(id: Int?, name: String?, val polygons: Polygons? = null) : Branch(id, name)

class Polygons(val coordinates: List<List<Double>>?)

class Pickup(id: Int?, name: String?) : Branch(id, name)

class City(
    val id: Int?,
    val name: String?,
    val districts: List<District>? = null,
    val pickups: List<Pickup>? = null,
)
