/*
 * Groups values of type T for JSON into cow circuit, chiller and an optional chw circuit split
 * into first and second lists, each a NameValues array; AlgoOutput.AlgoDetail extends it with
 * Float values.
 */
package com.lanleria.common.entity

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

open class WaterSystem<T> {

    @JsonProperty("cow_circuit")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    var cowCircuit: Array<NameValues<T>> = emptyArray()

    @JsonProperty("chiller")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    var chiller: Array<NameValues<T>> = emptyArray()

    /**
     * Omitted only when null; a set ChwCircuit with both arrays empty still writes as an empty
     * object.
     */
    @JsonProperty("chw_circuit")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    var chwCircuit: ChwCircuit<T>? = null

    class ChwCircuit<T> {
        @JsonProperty("1st_chw_circuit")
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        var firstChwCircuit: Array<NameValues<T>> = emptyArray()

        @JsonProperty("2nd_chw_circuit")
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        var secondChwCircuit: Array<NameValues<T>> = emptyArray()
    }
}
