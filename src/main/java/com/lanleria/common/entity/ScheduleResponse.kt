/*
 * Reads a schedule reply: a status code and a result holding plan entries, each a start-to-end
 * period tagged MANUAL, AI or UNKNOWN. Unknown keys are ignored by the top-level class; the nested
 * classes carry no such annotation.
 */
package com.lanleria.common.entity

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class ScheduleResponse {
    @JsonProperty("status")
    var status: Int = 0

    @JsonProperty("result")
    lateinit var result: Result

    class Result {
        @JsonProperty("plan")
        lateinit var plan: Array<Plan>
    }

    class Plan {
        /**
         * Read and written as a string rather than a number.
         */
        @JsonProperty("start")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        lateinit var start: Date

        @JsonProperty("end")
        @JsonFormat(shape = JsonFormat.Shape.STRING)
        lateinit var end: Date

        @JsonProperty("status")
        var status: ScheduleType = ScheduleType.UNKNOWN
    }

    enum class ScheduleType {
        UNKNOWN, MANUAL, AI
    }
}
