/*
 * stubs.LocalBackend: the working local replacement of the app's backend, which cannot be had here.
 * A small HTTP server (the JDK's com.sun.net.httpserver and Gson) on this machine that serves every path of the
 * contract listed in README.md ("Backend paths") from the seed file /stubs/seed.json (stubs/src/main/resources),
 * keeps what is posted in memory so that later answers show it, and knows the user from the Authorization header:
 * the ID token issued by the Firebase Auth stand-in (an unsigned JWT whose "email" claim names an account of
 * /stubs/accounts.json). Without such a token it answers 401. Images are served without a token (Glide sends none).
 * Run alone: see README.md; tests start it with LocalBackend(0).start() on a free local port.
 */
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class LocalBackend(port: Int = 0) {

    private val gson = GsonBuilder().serializeNulls().create()
    private val db = read("/stubs/seed.json").asJsonObject
    private val accounts = read("/stubs/accounts.json").asJsonArray.map { it.asJsonObject }
    private val uploads = HashMap<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    private class Answer(val code: Int, message: String) : Exception(message)

    private class Req(val user: JsonObject, val query: Map<String, String>, val body: ByteArray, val type: String?) {
        val email: String get() = user.str("Email")!!
        val name: String get() = user.str("Name")!!
        val json: JsonObject get() = JsonParser.parseString(String(body)).asJsonObject
        fun id(key: String) = query[key]?.toIntOrNull() ?: 0
    }

    private val routes = mapOf<String, (Req) -> Any>(
        "GET /api/Config/GetAppConfig" to { _ -> list("AppConfig") },
        "POST /api/Notify/RegisterNotifyToken" to { r -> obj("NotifyTokens").add(r.email, r.json); ok("Notification token registered") },
        "GET /api/Master/GetBlocks" to { _ -> list("Blocks") },
        "GET /api/Master/GetConstituencies" to { _ -> list("Constituencies") },
        "GET /api/Master/GetGPUs" to { _ -> list("GPUs") },
        "GET /api/Comment/GetCommentTypes" to { _ -> list("CommentTypes") },
        "GET /api/Progress/GetPhaseTypes" to { _ -> list("Phases") },
        "GET /api/Beneficiary/GetMyBeneficiaries" to ::myBeneficiaries,
        "GET /api/Beneficiary/GetMyBeneficiariesDetails" to ::mine,
        "GET /api/Beneficiary/GetMyALLBeneficiaries" to ::mine,
        "GET /api/Beneficiary/GetBeneficiaryDetail" to { r -> ben(r, r.id("beneficiaryId")) },
        "POST /api/Beneficiary/TagBeneficiaryLocation" to ::tagLocation,
        "POST /api/Beneficiary/AddBeneficiaryDistance" to { r ->
            ben(r, r.json.int("BeneficiaryId")).add("ActualDistanceFromRoad", r.json["ActualDistanceFromRoad"]); ok("Distance saved")
        },
        "GET /api/Beneficiary/GetContacts" to { r -> of("Contacts", ben(r, r.id("beneficiaryId"))) },
        "POST /api/Beneficiary/AddBeneficiaryContact" to ::addContact,
        "POST /api/Beneficiary/EditBeneficiaryContact" to ::editContact,
        "GET /api/Comment/GetComments" to { r -> of("Comments", ben(r, r.id("beneficiaryId"))) },
        "POST /api/Comment/AddBeneficiaryComment" to ::addComment,
        "GET /api/Progress/GetProgressBeneficiary" to { r -> progressOf(ben(r, r.id("beneficiaryId"))) },
        "GET /api/Progress/GetProgressBeneficiaries" to { r -> mine(r).map(::progressOf) },
        "POST /api/Progress/UpdateBeneficiaryProgress" to ::updateProgress,
        "GET /api/Progress/GetWallNCuttings" to { r ->
            val ben = ben(r, r.id("beneficiaryId"))
            JsonObject().apply { add("WallDetails", of("Walls", ben)); add("CuttingDetails", of("Cuttings", ben)) }
        },
        "POST /api/Progress/AddWall" to { r -> addMeasure(r, "Walls", "Height", "WidthTop", "WidthBottom") },
        "POST /api/Progress/AddCutting" to { r -> addMeasure(r, "Cuttings", "Width", "HeightFront", "HeightBack") },
        "GET /api/Progress/GetMyImages" to { r ->
            val benName = if (r.id("beneficiaryId") != 0) ben(r, r.id("beneficiaryId")).str("BeneficiaryName") else null
            objects("Images").filter { it.str("AddedBy") == r.name && (benName == null || it.str("BeneficiaryName") == benName) }
        },
        "POST /api/Progress/UploadImage" to ::uploadImage,
        "GET /api/Inbox/GetInbox" to ::inbox,
        "POST /api/Inbox/MarkMessageRead" to { r ->
            val reads = obj("InboxRead").let { it[r.email]?.asJsonObject ?: JsonObject().also { o -> it.add(r.email, o) } }
            JsonParser.parseString(String(r.body)).asJsonArray.forEach { reads.addProperty(it.asString, now()) }
            ok("Marked as read")
        },
        "GET /api/Attendance/GetTodaysAttendance" to { r -> dayOf(r, now()) ?: attendance(now(), -1) },
        "POST /api/Attendance/PunchAttendance" to ::punch,
        "POST /api/Attendance/PunchLeave" to ::leave,
        "GET /api/Attendance/GetAttendances" to { r -> attendances(r).map { it.asJsonObject }.sortedByDescending { it.long("tsDate") } },
        "GET /api/Attendance/GetAttendancesSummary" to ::summary,
        "GET /api/Attendance/GetMySiteVisits" to { r ->
            objects("SiteVisits").filter { it.str("Email") == r.email }.sortedByDescending { it.long("tsVisitedOn") }.map {
                JsonObject().apply {
                    listOf("BeneficiaryId", "BeneficiaryName", "tsVisitedOn").forEach { k -> add(k, it[k]) }
                    addProperty("Day", format("EEEE", it.long("tsVisitedOn")))
                    addProperty("VisitedOn", format("dd MMM yyyy HH:mm", it.long("tsVisitedOn")))
                }
            }
        },
        "GET /api/Inventory/GetCurrentInventoryRequest" to { r ->
            val benId = r.id("beneficiaryId")
            items(r, if (benId == 0) 0 else ben(r, benId).int("BeneficiaryId"))
        },
        "GET /api/Inventory/GetCurrentInventoryBenBatch" to { r -> (listOf(0) + assigned(r)).flatMap { items(r, it) } },
        "GET /api/Inventory/GetInventoryDetail" to { r ->
            logs(r).filter { it.int("BeneficiaryId") == r.id("beneficiaryId") && it.int("ItemId") == r.id("itemId") }
        },
        "GET /api/Inventory/GetInventoryDetailBatch" to ::logs,
        "GET /api/Inventory/GetInventorySiteDispatchDetails" to { r ->
            val ids = logs(r).map { it.int("Id") }.filter { r.id("requestId") == 0 || it == r.id("requestId") }
            objects("DispatchDetails").filter { it.int("RequesstId") in ids }
        },
        "POST /api/Inventory/RaiseRequestInventory" to ::raiseRequest,
    )

    fun start(): LocalBackend {
        server.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** The push token a user last registered, as kept for sending them notifications. */
    fun notifyToken(email: String): String? = synchronized(db) { obj("NotifyTokens")[email]?.asJsonObject?.str("Token") }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        try {
            if (ex.requestMethod == "GET" && path == "/api/Progress/GetImage") {
                val id = query(ex.requestURI.rawQuery)["attachmentId"] ?: ""
                val bytes = synchronized(db) { uploads[id] } ?: LocalBackend::class.java.getResourceAsStream("/stubs/images/$id.jpg")
                    ?.use { it.readBytes() } ?: throw Answer(404, "No image $id")
                ex.responseHeaders.add("Content-Type", "image/jpeg")
                return send(ex, 200, bytes)
            }
            val route = routes["${ex.requestMethod} $path"] ?: throw Answer(404, "No such path: ${ex.requestMethod} $path")
            val user = userOf(ex.requestHeaders.getFirst("Authorization")) ?: throw Answer(401, "Sign in again: no valid token")
            val req = Req(user, query(ex.requestURI.rawQuery), ex.requestBody.readBytes(), ex.requestHeaders.getFirst("Content-Type"))
            val answer = synchronized(db) { route(req) }
            send(ex, 200, gson.toJson(answer).toByteArray())
        } catch (e: Answer) {
            send(ex, e.code, gson.toJson(message(false, e.message!!)).toByteArray())
        } catch (e: Exception) {
            send(ex, 400, gson.toJson(message(false, "Bad request: $e")).toByteArray())
        }
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray) {
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    /** The account named by the token's "email" claim, while the token has not expired; "Bearer " is tolerated. */
    private fun userOf(header: String?): JsonObject? = try {
        val payload = header!!.removePrefix("Bearer ").split(".")[1]
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(payload))).asJsonObject
        if (claims.long("exp") * 1000 < now()) null
        else accounts.firstOrNull { it.str("Email").equals(claims.str("email"), true) }
    } catch (e: Exception) {
        null
    }

    // Beneficiaries

    private fun assigned(r: Req): List<Int> = obj("Assignments")[r.email]?.asJsonArray?.map { it.asInt } ?: emptyList()

    private fun mine(r: Req) = objects("Beneficiaries").filter { it.int("BeneficiaryId") in assigned(r) }

    private fun ben(r: Req, id: Int) = mine(r).firstOrNull { it.int("BeneficiaryId") == id }
        ?: throw Answer(404, "Beneficiary $id is not assigned to ${r.name}")

    /** Filters by the names the ids stand for, as the beneficiaries carry names. */
    private fun myBeneficiaries(r: Req): List<JsonObject> {
        val filters = listOf(Triple("constituencyId", "Constituencies", "Constituency"), Triple("blockId", "Blocks", "Block"), Triple("gpuId", "GPUs", "GPU"))
        return filters.fold(mine(r)) { bens, (param, table, key) ->
            val id = r.query[param] ?: return@fold bens
            val name = objects(table).firstOrNull { it.str("${key}Id") == id }?.str("${key}Name")
            bens.filter { it.str(if (key == "Constituency") "ConstituencyName" else key) == name }
        }
    }

    private fun tagLocation(r: Req): Any {
        val body = r.json
        val ben = ben(r, body.int("BeneficiaryId"))
        listOf("Latitude", "Longitude", "LocationAsText", "LocationKnownName", "ZipCode").forEach { ben.add(it, body[it]) }
        ben.addProperty("isVerfiedTagging", true)
        visit(r, ben)
        return ok("Location tagged for ${ben.str("BeneficiaryName")}")
    }

    private fun addContact(r: Req): Any {
        val contact = r.json
        ben(r, contact.int("BeneficiaryId"))
        contact.addProperty("Id", (objects("Contacts").maxOfOrNull { it.int("Id") } ?: 0) + 1)
        contact.addProperty("AddedOn", format("dd MMM yyyy", now()))
        contact.addProperty("tsAddedOn", now())
        list("Contacts").add(contact)
        return ok("Contact ${contact.str("Name")} added")
    }

    private fun editContact(r: Req): Any {
        val body = r.json
        ben(r, body.int("BeneficiaryId"))
        val contacts = list("Contacts")
        val old = contacts.map { it.asJsonObject }.firstOrNull { it.int("Id") == body.int("Id") } ?: throw Answer(404, "No contact ${body.int("Id")}")
        contacts.remove(old)
        if (body["Delete"]?.asBoolean == true) return ok("Contact ${old.str("Name")} deleted")
        body.remove("Delete")
        contacts.add(body)
        return ok("Contact ${body.str("Name")} saved")
    }

    /** Comment type 0 stops the beneficiary: it becomes read only, the comment being the reason. */
    private fun addComment(r: Req): Any {
        val body = r.json
        val ben = ben(r, body.int("BeneficiaryId"))
        val typeId = body.int("CommentTypeId")
        if (typeId == 0) {
            ben.addProperty("IsReadOnly", true)
            ben.addProperty("ReadOnlyReason", body.str("Comments"))
        }
        val type = objects("CommentTypes").firstOrNull { it.int("Id") == typeId }?.str("DisplayValue") ?: "Stop"
        list("Comments").add(JsonObject().apply {
            addProperty("BeneficiaryId", ben.int("BeneficiaryId"))
            addProperty("Comments", body.str("Comments"))
            addProperty("CommentType", type)
            addProperty("LocationKnownName", body.str("LocationKnownName"))
            addProperty("AddedBy", r.name)
            addProperty("AddedOn", format("dd MMM yyyy HH:mm", now()))
            addProperty("tsAddedOn", now())
        })
        if (!body.str("LocationAsText").isNullOrBlank()) visit(r, ben)
        return ok(if (typeId == 0) "Beneficiary stopped" else "Comment added")
    }

    // Progress, walls and cuttings, images

    private fun progressOf(ben: JsonObject): JsonObject = objects("Progress").firstOrNull { it.int("BeneficiaryId") == ben.int("BeneficiaryId") }
        ?: JsonObject().apply {
            addProperty("BeneficiaryId", ben.int("BeneficiaryId"))
            listOf("tsStartDate", "tsEndDate").forEach { add(it, ben[it]) }
            addProperty("StartDate", format("dd MMM yyyy", ben.long("tsStartDate")))
            addProperty("EndDate", format("dd MMM yyyy", ben.long("tsEndDate")))
            addProperty("OverallProgress", 0.0)
            add("ProgressSteps", list("ProgressSteps").deepCopy())
        }

    /** Overall progress is the mean of the steps' percentages; the beneficiary shows it and the dates from now on. */
    private fun updateProgress(r: Req): Any {
        val progress = r.json
        val ben = ben(r, progress.int("BeneficiaryId"))
        val steps = progress["ProgressSteps"].asJsonArray.map { it.asJsonObject }
        val overall = steps.map { it.dbl("ProgressPercent") }.average().takeUnless { it.isNaN() } ?: 0.0
        progress.addProperty("OverallProgress", overall)
        list("Progress").let { all -> all.remove(all.firstOrNull { it.asJsonObject.int("BeneficiaryId") == ben.int("BeneficiaryId") }); all.add(progress) }
        ben.addProperty("Progress", overall)
        ben.addProperty("IsProgressUpdated", true)
        listOf("tsStartDate", "tsEndDate").forEach { ben.add(it, progress[it]) }
        return ok("Progress of ${ben.str("BeneficiaryName")} is now ${overall.toInt()}%")
    }

    /** Volume = length x a x mean(b, c): height by the mean width of a wall, width by the mean height of a cutting. */
    private fun addMeasure(r: Req, table: String, a: String, b: String, c: String): Any {
        val item = r.json
        ben(r, item.int("BeneficiaryId"))
        item.addProperty("Volume", Math.round(item.dbl("Length") * item.dbl(a) * (item.dbl(b) + item.dbl(c)) * 500) / 1000.0)
        item.addProperty("AddedBy", r.name)
        item.addProperty("Status", "submitted")
        item.addProperty("tsAddedOn", now())
        list(table).add(item)
        return ok("${table.dropLast(1)} added")
    }

    private fun uploadImage(r: Req): Any {
        val ben = ben(r, r.id("beneficiaryId"))
        val (fileName, bytes) = imagePart(r) ?: throw Answer(400, "The multipart part Image is missing")
        val fileId = "img-${ben.int("BeneficiaryId")}-${objects("Images").size + 1}"
        uploads[fileId] = bytes
        list("Images").add(JsonObject().apply {
            addProperty("FileId", fileId)
            addProperty("BeneficiaryName", ben.str("BeneficiaryName"))
            addProperty("tsAddedOn", r.query["timestamp"]?.toLongOrNull() ?: now())
            addProperty("Phases", r.query["phase"])
            addProperty("AddedBy", r.name)
            addProperty("DistanceInMeters", distance(r.query["locationAsText"], ben))
            addProperty("FileName", fileName)
        })
        ben.addProperty("PhotoCount", ben.int("PhotoCount") + 1)
        visit(r, ben)
        return ok("Image uploaded as $fileId")
    }

    /** Name and bytes of the part named Image of a multipart/form-data body. */
    private fun imagePart(r: Req): Pair<String, ByteArray>? {
        val boundary = r.type?.substringAfter("boundary=", "")?.trim('"') ?: return null
        val text = String(r.body, Charsets.ISO_8859_1)
        return text.split("--$boundary").firstNotNullOfOrNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            if (!head.contains("name=\"Image\"")) null
            else head.substringAfter("filename=\"", "").substringBefore('"') to
                part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    /** Metres between "POINT(lon lat)" and the beneficiary's tagged site; 0 when either is unknown. */
    private fun distance(point: String?, ben: JsonObject): Double {
        val (lon, lat) = point?.substringAfter("(")?.substringBefore(")")?.trim()?.split(" ")?.mapNotNull { it.toDoubleOrNull() }
            ?.takeIf { it.size == 2 } ?: return 0.0
        if (ben["Latitude"]?.isJsonNull != false) return 0.0
        val rad = Math.PI / 180
        val h = sin((ben.dbl("Latitude") - lat) * rad / 2).pow(2) +
            cos(lat * rad) * cos(ben.dbl("Latitude") * rad) * sin((ben.dbl("Longitude") - lon) * rad / 2).pow(2)
        return 2 * 6371000 * asin(sqrt(h))
    }

    private fun visit(r: Req, ben: JsonObject) = list("SiteVisits").add(JsonObject().apply {
        addProperty("Email", r.email)
        add("BeneficiaryId", ben["BeneficiaryId"])
        add("BeneficiaryName", ben["BeneficiaryName"])
        addProperty("tsVisitedOn", now())
    })

    // Inbox

    private fun inbox(r: Req): List<JsonObject> {
        val reads = obj("InboxRead")[r.email]?.asJsonObject ?: JsonObject()
        return objects("Inbox").sortedByDescending { it.long("tsAddedOn") }.map { message ->
            message.deepCopy().apply {
                val readOn = reads[message.int("Id").toString()]?.asLong
                addProperty("IsRead", readOn != null)
                addProperty("tsReadOn", readOn)
                addProperty("ReadOn", readOn?.let { format("dd MMM yyyy HH:mm", it) })
            }
        }
    }

    // Attendance: PresenceFlag 1 present, 0 absent, 2 on leave, -1 not yet punched

    private fun attendances(r: Req): JsonArray = obj("Attendance").let { it[r.email]?.asJsonArray ?: JsonArray().also { a -> it.add(r.email, a) } }

    private fun dayOf(r: Req, ts: Long) = attendances(r).map { it.asJsonObject }.firstOrNull { it.long("tsDate") == startOfDay(ts) }

    private fun attendance(ts: Long, flag: Int) = JsonObject().apply {
        addProperty("Date", format("dd MMM yyyy", ts))
        addProperty("tsDate", startOfDay(ts))
        addProperty("PunchTime", "")
        addProperty("tsPunchTime", ts) // the app's offline store keys days by it, punched or not
        addProperty("ZipCode", "")
        addProperty("LocationAsText", "")
        addProperty("PresenceFlag", flag)
        addProperty("LocationKnownName", "")
    }

    /** Any punch (1, or 5 from the live location) marks the day of tsPunchTime present, where the user was. */
    private fun punch(r: Req): Any {
        val body = r.json
        val ts = body.long("tsPunchTime").takeIf { it > 0 } ?: now()
        val day = dayOf(r, ts) ?: attendance(ts, 1).also { attendances(r).add(it) }
        day.addProperty("PresenceFlag", 1)
        day.addProperty("PunchTime", format("HH:mm", ts))
        day.addProperty("tsPunchTime", ts)
        listOf("ZipCode", "LocationAsText", "LocationKnownName").forEach { day.add(it, body[it]) }
        return ok("Attendance marked for ${day.str("Date")}")
    }

    private fun leave(r: Req): Any {
        val body = r.json
        var ts = startOfDay(body.long("tsFromDate"))
        var days = 0
        while (ts <= startOfDay(body.long("tsToDate"))) {
            val day = dayOf(r, ts) ?: attendance(ts, 2).also { attendances(r).add(it) }
            day.addProperty("PresenceFlag", 2)
            day.addProperty("LocationKnownName", "Leave: ${body.str("ApplyComment")}")
            ts = startOfDay(ts + 36 * 3600 * 1000L)
            days++
        }
        if (days == 0) throw Answer(400, "The leave ends before it starts")
        return ok("Leave applied for $days day(s)")
    }

    /** One row per month with attendance: its days counted by flag, Sundays counted from the calendar. */
    private fun summary(r: Req) = attendances(r).map { it.asJsonObject }.groupBy { format("yyyy-MM", it.long("tsDate")) }.toSortedMap().map { (_, days) ->
        val cal = Calendar.getInstance().apply { timeInMillis = days[0].long("tsDate") }
        val monthDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val sundays = (1..monthDays).count { cal.set(Calendar.DAY_OF_MONTH, it); cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY }
        JsonObject().apply {
            addProperty("Month", cal.get(Calendar.MONTH) + 1)
            addProperty("Year", cal.get(Calendar.YEAR))
            addProperty("MonthDays", monthDays)
            addProperty("Present", days.count { it.int("PresenceFlag") == 1 })
            addProperty("Absent", days.count { it.int("PresenceFlag") == 0 })
            addProperty("Leave", days.count { it.int("PresenceFlag") == 2 })
            addProperty("Holidays", 0)
            addProperty("Sundays", sundays)
            addProperty("LastUpdated", format("dd MMM yyyy HH:mm", now()))
            addProperty("tsLastUpdated", now())
            addProperty("MonthYear", format("MMMM yyyy", cal.timeInMillis))
        }
    }

    // Inventory: a beneficiary's items are the catalogue with its totals; beneficiary 0 is the user's own stock

    private fun logs(r: Req) = objects("InventoryLogs").filter {
        it.int("BeneficiaryId") in assigned(r) || (it.int("BeneficiaryId") == 0 && it.str("AddedBy") == r.name)
    }.map { log ->
        log.deepCopy().apply {
            val item = objects("Items").first { it.int("ItemId") == log.int("ItemId") }
            listOf("ItemName", "Description", "Unit").forEach { add(it, item[it]) }
            addProperty("BeneficiaryDetails", objects("Beneficiaries").firstOrNull { it.int("BeneficiaryId") == log.int("BeneficiaryId") }?.str("BeneficiaryName") ?: r.name)
        }
    }

    private fun items(r: Req, benId: Int): List<JsonObject> {
        val logs = logs(r).filter { it.int("BeneficiaryId") == benId }
        return objects("Items").map { item ->
            val mine = logs.filter { it.int("ItemId") == item.int("ItemId") }
            item.deepCopy().apply {
                addProperty("BeneficiaryId", benId)
                addProperty("CurrentTotal", mine.filter { it.str("Status") in listOf("approved", "dispatched") }.sumOf { it.dbl("Quantity") })
                addProperty("CurrentPendingApproval", mine.filter { it.str("Status") == "submitted" }.sumOf { it.dbl("Quantity") })
            }
        }
    }

    /** Id 0 raises a request; an existing Id with quantity "0" withdraws it, with another quantity resubmits it. */
    private fun raiseRequest(r: Req): Any {
        val body = r.json
        val quantity = body.str("Quantity")?.toDoubleOrNull() ?: return message(false, "The quantity must be a number")
        if (body.int("Id") == 0) {
            val benId = body.int("BeneficiaryId")
            if (benId != 0) ben(r, benId)
            if (objects("Items").none { it.int("ItemId") == body.int("ItemId") }) throw Answer(404, "No item ${body.int("ItemId")}")
            list("InventoryLogs").add(JsonObject().apply {
                addProperty("Id", (objects("InventoryLogs").maxOfOrNull { it.int("Id") } ?: 0) + 1)
                addProperty("ItemId", body.int("ItemId"))
                addProperty("BeneficiaryId", benId)
                addProperty("isReadOnly", false)
                addProperty("Quantity", quantity)
                addProperty("Comments", body.str("Comments"))
                addProperty("DateAdded", format("dd MMM yyyy", now()))
                addProperty("AddedBy", r.name)
                addProperty("Status", "submitted")
                addProperty("tsPrepended", now())
                listOf("StatusComment", "StatusBy", "StatusOn", "StoreName").forEach { addProperty(it, "") }
                add("tsLastDispatched", JsonNull.INSTANCE) // never dispatched: no date
                addProperty("DispatchedQuantity", 0.0)
            })
            return ok("Request submitted")
        }
        if (logs(r).none { it.int("Id") == body.int("Id") }) throw Answer(404, "No request ${body.int("Id")}")
        val log = objects("InventoryLogs").first { it.int("Id") == body.int("Id") }
        log.addProperty("StatusBy", r.name)
        log.addProperty("StatusOn", format("dd MMM yyyy", now()))
        if (quantity == 0.0) {
            log.addProperty("Status", "withdrawn")
            log.addProperty("StatusComment", body.str("Comments"))
            log.addProperty("isReadOnly", true)
            return ok("Request withdrawn")
        }
        log.addProperty("Quantity", quantity)
        log.addProperty("Comments", body.str("Comments"))
        log.addProperty("Status", "submitted")
        return ok("Request submitted again")
    }

    // Helpers

    private fun list(key: String): JsonArray = db[key]?.asJsonArray ?: JsonArray().also { db.add(key, it) }
    private fun obj(key: String): JsonObject = db[key]?.asJsonObject ?: JsonObject().also { db.add(key, it) }
    private fun objects(key: String) = list(key).map { it.asJsonObject }
    private fun of(key: String, ben: JsonObject) = JsonArray().also { all -> objects(key).filter { it.int("BeneficiaryId") == ben.int("BeneficiaryId") }.forEach(all::add) }
    private fun ok(text: String) = message(true, text)
    private fun message(status: Boolean, text: String) = JsonObject().apply { addProperty("ActionStatus", status); addProperty("MessageText", text) }
    private fun now() = System.currentTimeMillis()
    private fun format(pattern: String, ts: Long) = SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(ts))
    private fun startOfDay(ts: Long) = Calendar.getInstance().apply {
        timeInMillis = ts; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.contains("=") }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun read(resource: String): JsonElement =
        LocalBackend::class.java.getResourceAsStream(resource)!!.reader().use { JsonParser.parseReader(it) }
}

private fun JsonObject.value(key: String) = get(key)?.takeUnless { it.isJsonNull }
private fun JsonObject.str(key: String): String? = value(key)?.asString
private fun JsonObject.int(key: String): Int = value(key)?.asInt ?: 0
private fun JsonObject.long(key: String): Long = value(key)?.asLong ?: 0L
private fun JsonObject.dbl(key: String): Double = value(key)?.asDouble ?: 0.0

/** Starts the backend alone: argument 1 is the port (default 8080). */
fun main(args: Array<String>) {
    val backend = LocalBackend(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Local backend serving ${backend.url} (Ctrl+C stops it)")
}
