/*
 * Holds string keys; all but WATER equal the @JsonProperty names in WaterSystem and AlgoDetail.
 */
package com.lanleria.common.entity

object Constants {
    const val WATER = "water"
    const val COW_CIRCUIT = "cow_circuit"
    const val CHILLER = "chiller"
    const val CHW_CIRCUIT = "chw_circuit"
    const val AIR_CONDITION = "air_condition"
    const val FIRST_CHW_CIRCUIT = "1st_chw_circuit"
    const val SECOND_CHW_CIRCUIT = "2nd_chw_circuit"
}
