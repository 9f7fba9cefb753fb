/*
 * Models one room as JSON: a name plus its named value sets.
 */
package com.lanleria.common.entity

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

open class AirConditionRoom<T> {
    @JsonProperty("name")
    lateinit var name: String

    /**
     * Left out when writing while the array is empty.
     */
    @JsonProperty("AC")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    var acs: Array<NameValues<T>> = emptyArray()
}
