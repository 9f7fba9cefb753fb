/*
 * Pairs a name with a string-keyed map of values of type T.
 */
package com.lanleria.common.entity

import com.fasterxml.jackson.annotation.JsonProperty

class NameValues<T> {

    @JsonProperty("name")
    lateinit var name: String

    @JsonProperty("values")
    var values: Map<String, T> = emptyMap()
}
