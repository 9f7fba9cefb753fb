/*
 * Holds an algorithm result as JSON: a control flag, timestamp text, data interval, optional error
 * fields and optional control values. AlgoDetail extends the WaterSystem<Float> groups with
 * air-condition rooms, so every control value is a Float in a NameValues map.
 */
package com.lanleria.common.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import org.apache.avro.reflect.AvroSchema

/**
 * Unknown JSON keys are skipped on read instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@AvroSchema("[\"float\"]")
class AlgoOutput {
    @JsonProperty("to_control")
    var toControl: Boolean = true


    @JsonProperty("datetime")
    lateinit var datetime: String

    enum class DataInterval {
        NONE,
        NORMAL,
        INTENSIVE
    }

    @JsonProperty("data_interval")
    var dataInterval: DataInterval = DataInterval.NONE

    /**
     * Dropped from written JSON while null, like errorMessage and algoDetail.
     */
    @JsonProperty("err_type")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    var errorType: String? = null

    @JsonProperty("err_message")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    var errorMessage: String? = null

    @JsonProperty("control")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    var algoDetail: AlgoDetail? = null

    class AlgoDetail : WaterSystem<Float>() {
        @JsonProperty("air_condition")
        @JsonInclude(JsonInclude.Include.NON_EMPTY)
        var rooms: Array<AirConditionRoom<Float>> = emptyArray()
    }
}
