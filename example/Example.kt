import com.fasterxml.jackson.databind.ObjectMapper
import com.lanleria.common.entity.AlgoOutput
import com.lanleria.common.entity.ScheduleResponse
import java.io.File
import java.text.SimpleDateFormat

/**
 * Reads an algorithm output from the first JSON file named and a schedule response from the second,
 * then prints each written back as JSON, one line each.
 */
fun main(args: Array<String>) {
    val mapper = ObjectMapper().setDateFormat(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
    println(mapper.writeValueAsString(mapper.readValue(File(args[0]), AlgoOutput::class.java)))
    println(mapper.writeValueAsString(mapper.readValue(File(args[1]), ScheduleResponse::class.java)))
}
