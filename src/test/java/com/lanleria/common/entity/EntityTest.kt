/*
 * Tests how AlgoOutput and ScheduleResponse map to and from JSON, using sample files under
 * example/ and short inline strings. One shared mapper reads the JSON, writes the objects back,
 * and compares the result as a tree with the input. That round trip checks which defaults apply,
 * which keys are left out, and that unknown keys are rejected everywhere except at the top level.
 * Further tests check that the Avro reflection schema matches the annotated one and that the
 * Constants values are the keys written under control.
 */
package com.lanleria.common.entity

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.exc.UnrecognizedPropertyException
import org.apache.avro.Schema
import org.apache.avro.reflect.AvroSchema
import org.apache.avro.reflect.ReflectData
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.io.File
import java.text.SimpleDateFormat

class EntityTest {
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * Dates are read and written with the same pattern, so "2026-01-01 09:30:00" comes back
     * unchanged in writesScheduleResponse.
     */
    private val mapper = ObjectMapper().setDateFormat(format)

    private fun algo(json: String) = mapper.readValue(json, AlgoOutput::class.java)
    private fun schedule(json: String) = mapper.readValue(json, ScheduleResponse::class.java)
    /**
     * Comparing parsed trees ignores key order and spacing, and still catches added or missing
     * keys.
     */
    private fun tree(value: Any) = mapper.readTree(mapper.writeValueAsString(value))
    /**
     * The path is relative to the working directory, so the tests must run from the project root.
     */
    private fun sample(name: String) = File("example/$name").readText()

    @Test
    fun readsAlgoOutput() {
        val out = algo(sample("algo-output.json"))
        val c = out.algoDetail!!
        assertFalse(out.toControl)
        assertEquals(AlgoOutput.DataInterval.INTENSIVE, out.dataInterval)
        // Each list's first element must hold exactly one value, because single() throws
        // otherwise.
        assertEquals(
            listOf("cow_pump_1" to 42.5f, "chiller_1" to 7f, "chw_pump_1" to 40f, "chw_pump_2" to 35f, "ahu_1" to 24f),
            listOf(c.cowCircuit, c.chiller, c.chwCircuit!!.firstChwCircuit, c.chwCircuit!!.secondChwCircuit, c.rooms[0].acs)
                .map { it[0].name to it[0].values.values.single() })
        assertEquals("room_1", c.rooms[0].name)
    }

    @Test
    fun readingKeepsDefaultsAndSkipsOnlyTopLevelUnknownKeys() {
        // The unknown top-level key "x" is skipped, and missing to_control and data_interval read
        // as true and NONE.
        val out = algo("""{"datetime":"t","x":1,"control":{"chiller":[{"name":"c"}],"air_condition":[{"name":"r"}]}}""")
        val c = out.algoDetail!!
        assertTrue(out.toControl)
        assertEquals(AlgoOutput.DataInterval.NONE, out.dataInterval)
        assertEquals(emptyMap<String, Float>(), c.chiller[0].values)
        assertTrue(c.cowCircuit.isEmpty() && c.rooms[0].acs.isEmpty())
        assertNull(c.chwCircuit)
        // The same kind of unknown key inside control makes reading fail.
        assertThrows(UnrecognizedPropertyException::class.java) { algo("""{"control":{"x":1}}""") }
    }

    @Test
    fun writesAlgoOutput() {
        val json = """{"to_control":true,"datetime":"t","data_interval":"NONE","err_message":"m",
            "control":{"chiller":[{"name":"c","values":{"t":7.0}}],"chw_circuit":{},"air_condition":[{"name":"r"}]}}"""
        // The empty chw_circuit object survives as {}, and a room with only a name writes back as
        // only its name.
        assertEquals(mapper.readTree(json), tree(algo(json)))
    }

    @Test
    fun writingLeavesOutNullControlAndChwCircuit() {
        // A missing control and an empty control {} both write back exactly as they were read.
        for (json in listOf("""{"to_control":true,"datetime":"t","data_interval":"NONE"}""",
            """{"to_control":false,"datetime":"t","data_interval":"NORMAL","control":{}}"""))
            assertEquals(mapper.readTree(json), tree(algo(json)))
    }

    @Test
    fun readsScheduleResponse() {
        val response = schedule(sample("schedule.json"))
        val plan = response.result.plan[0]
        assertEquals(200, response.status)
        assertEquals(format.parse("2026-07-01 08:00:00"), plan.start)
        assertEquals(format.parse("2026-07-01 18:00:00"), plan.end)
        assertEquals(ScheduleResponse.ScheduleType.AI, plan.status)
    }

    @Test
    fun scheduleResponseReadingRules() {
        val plan = schedule("""{"x":1,"result":{"plan":[{"start":"2026-01-01 00:00:00","end":"2026-01-01 01:00:00"}]}}""")
            .result.plan[0]
        // A plan with no status reads as UNKNOWN.
        assertEquals(ScheduleResponse.ScheduleType.UNKNOWN, plan.status)
        val response = schedule("""{"status":1}""")
        // Reading succeeds without result, and the error only appears when the property is
        // accessed.
        assertThrows(UninitializedPropertyAccessException::class.java) { response.result }
        assertThrows(UnrecognizedPropertyException::class.java) { schedule("""{"result":{"x":1}}""") }
    }

    @Test
    fun writesScheduleResponse() {
        val json = """{"status":1,"result":{"plan":[{"start":"2026-01-01 08:00:00","end":"2026-01-01 09:30:00","status":"MANUAL"}]}}"""
        assertEquals(mapper.readTree(json), tree(schedule(json)))
    }

    @Test
    fun avroReflectionGivesTheDeclaredSchema() {
        val declared = AlgoOutput::class.java.getAnnotation(AvroSchema::class.java).value
        assertEquals(Schema.Parser().parse(declared), ReflectData.get().getSchema(AlgoOutput::class.java))
    }

    @Test
    fun constantsNameTheWrittenKeys() {
        val control = tree(algo(sample("algo-output.json")))["control"]
        // The written control keys are exactly these four constants, with no extra ones.
        assertEquals(setOf(Constants.COW_CIRCUIT, Constants.CHILLER, Constants.CHW_CIRCUIT, Constants.AIR_CONDITION),
            control.fieldNames().asSequence().toSet())
        assertEquals(setOf(Constants.FIRST_CHW_CIRCUIT, Constants.SECOND_CHW_CIRCUIT),
            control[Constants.CHW_CIRCUIT].fieldNames().asSequence().toSet())
    }
}
