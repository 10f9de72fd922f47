/*
 * Stand-in for the streaming service's REST API, which can't be had here. It answers the calls of
 * the app's FalakApi from a catalogue file (catalogue.json beside this file) on 127.0.0.1 at a
 * free port, in the JSON shapes the app's DTOs read, and keeps what the app sends: one-time codes
 * (printed as a mail or SMS gateway would deliver them), users, watch histories and collections.
 * It also serves the files the app's URLs point at: solid-colour placeholder images and one short
 * placeholder HLS clip (media/). The tests and the start run the app against it.
 */
package stub.api

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.random.Random

class FalakApiStandIn(private var catalogueFile: File = File("stubs/api/catalogue.json")) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val mediaDir = File(catalogueFile.absoluteFile.parentFile, "media")
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl = "http://127.0.0.1:${server.address.port}"

    private class HttpError(val status: Int, message: String) : Exception(message)
    private class Code(val code: String, val expiresAt: Long)
    private class User(val profileId: Int, val userId: Int, val collectionId: Int, val email: String, val mobile: String)

    private lateinit var catalogue: Map<String, Any?>
    private val codes = HashMap<String, Code>()

    /** The codes' digits, from a fixed seed: a start issues the codes that the one before it printed. */
    private val digits = Random(7)
    private val users = HashMap<String, User>()
    private val histories = HashMap<Int, MutableList<Map<String, Any?>>>()
    private val collections = HashMap<Int, MutableList<Int>>()

    /** While false, every call is dropped unanswered, as by a server that is down. */
    @Volatile
    var answering = true

    /** The paths asked for, oldest first, each with the Authorization header it came with. */
    val requests: MutableList<Pair<String, String?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** What the gateway delivered, oldest first: a line per mail or SMS. */
    val outbox = mutableListOf<String>()

    init {
        load(catalogueFile)
        server.executor = Executors.newFixedThreadPool(4) { Thread(it, "api-stand-in").apply { isDaemon = true } }
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): FalakApiStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    /** Forgets everything the app sent and reads [file] as the catalogue. */
    @Synchronized
    fun load(file: File = catalogueFile) {
        catalogueFile = file
        @Suppress("UNCHECKED_CAST")
        catalogue = json.fromJson(file.readText()) as Map<String, Any?>
        codes.clear(); users.clear(); histories.clear(); collections.clear(); outbox.clear(); requests.clear()
        answering = true
    }

    // ---- the catalogue --------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.list(key: String) = (this[key] as? List<Map<String, Any?>>).orEmpty()

    private fun Map<String, Any?>.int(key: String) = (this[key] as? Number)?.toInt()

    /** A text of the catalogue in [lang], or in English when it has none in that language. */
    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.text(key: String, lang: String): String {
        val texts = this[key] as? Map<String, String> ?: return ""
        return texts[lang] ?: texts[if (lang == "es") "esp" else lang] ?: texts["en"] ?: texts.values.firstOrNull().orEmpty()
    }

    private fun media(id: Int) = catalogue.list("media").firstOrNull { it.int("id") == id }

    private fun seasons() = catalogue.list("media").flatMap { m -> m.list("seasons").map { m to it } }

    private fun language(id: Int?) = catalogue.list("languages").firstOrNull { it.int("id") == id }
        ?: catalogue.list("languages").first()

    private fun languageDto(id: Int?) = language(id).let { mapOf("id" to it.int("id"), "flag" to it["flag"], "name" to it["name"]) }

    // Ids of the files each item has: images and videos of a media, thumbs and videos of an episode.
    private fun coverId(mediaId: Int) = mediaId * 10 + 1
    private fun typeGraphId(mediaId: Int) = mediaId * 10 + 2
    private fun videoId(mediaId: Int, quality: String) = mediaId * 10 + if (quality == "480p") 3 else 4
    private fun trailerId(mediaId: Int, quality: String) = mediaId * 10 + if (quality == "720p") 5 else 6

    private fun isVideo(id: Int): Boolean {
        val owner = id / 10
        val movie = media(owner)
        return when (id % 10) {
            3, 4 -> movie?.get("type") == "movie" || seasons().any { (_, s) -> s.list("episodes").any { it.int("id") == owner } }
            5, 6 -> movie?.get("trailer") == true
            else -> false
        }
    }

    // ---- answers --------------------------------------------------------------------------

    private fun ok(data: Any?, message: String = "") = mapOf("success" to true, "message" to message, "data" to data)

    private fun pagination(page: Int, perPage: Int, total: Int) = mapOf(
        "current_page" to page, "from" to (page - 1) * perPage + 1, "last_page" to maxOf(1, (total + perPage - 1) / perPage),
        "per_page" to perPage, "to" to minOf(page * perPage, total), "total" to total
    )

    private fun <T> List<T>.page(page: Int, perPage: Int): List<T> {
        if (page < 1 || perPage < 1) throw HttpError(422, "page and per_page must be positive")
        return drop((page - 1) * perPage).take(perPage)
    }

    private fun pages(lang: String): Any {
        val pages = catalogue.list("pages")
        val langId = catalogue.list("languages").firstOrNull { it["flag"] == lang }?.int("id") ?: 2
        return ok(mapOf(
            "current_page" to 1, "from" to 1, "last_page" to 1, "per_page" to pages.size, "to" to pages.size,
            "total" to pages.size, "path" to "$baseUrl/api/page",
            "data" to pages.mapIndexed { index, page ->
                mapOf("id" to page.int("id"), "name" to page["name"], "link" to "/${page["name"]}", "priority" to index + 1,
                    "detail" to listOf(mapOf("id" to page.int("id"), "page_id" to page.int("id"), "language_id" to langId,
                        "slug" to page["name"].toString().lowercase(), "title" to page.text("title", lang))))
            }
        ))
    }

    private fun sectionMedia(m: Map<String, Any?>, lang: String): Map<String, Any?> {
        val id = m.int("id")!!
        val gallery = mutableListOf(
            mapOf("id" to coverId(id), "type" to "image", "size" to "tv", "image_type" to "cover-horizontal", "name" to "cover.png"),
            mapOf("id" to typeGraphId(id), "type" to "image", "size" to "tv", "image_type" to "typeGraph", "name" to "title.png")
        )
        if (m["type"] == "movie") for (q in listOf("480p", "720p")) gallery += mapOf(
            "id" to videoId(id, q), "type" to "video", "quality" to q, "video_type" to "long", "name" to "movie_$q.m3u8")
        if (m["trailer"] == true) for (q in listOf("720p", "1080p")) gallery += mapOf(
            "id" to trailerId(id, q), "type" to "video", "quality" to q, "video_type" to "short", "name" to "teaser_$q.m3u8")
        val language = language(m.int("language"))
        return mapOf(
            "id" to id, "name" to m.text("title", "en"), "duration" to m["duration"], "imdb_rate" to m["imdb"],
            "year_production" to m.int("year"), "season_count" to m.list("seasons").size,
            "live_url" to if (m["type"] == "live") "$baseUrl/api/live/$id/index.m3u8" else null,
            "media_type" to mapOf("id" to 1, "name" to m["type"]),
            "main_language" to listOf(mapOf("id" to language.int("id"), "flag" to language["flag"], "name" to language["name"],
                "is_default" to 1, "rtl" to language.int("rtl"))),
            "category" to (m["categories"] as List<*>).map { c ->
                catalogue.list("categories").first { it.int("id") == (c as Number).toInt() }.let {
                    mapOf("id" to it.int("id"), "slug" to it["slug"], "flag" to lang, "name" to it.text("name", lang))
                }
            },
            "age_group" to emptyList<Any>(), "gallery" to gallery,
            "detail" to listOf(mapOf("id" to id, "flag" to lang, "slug" to m.text("title", "en").lowercase().replace(' ', '-'),
                "title" to m.text("title", lang), "summery" to m.text("summary", lang), "description" to m.text("summary", lang)))
        )
    }

    private fun section(name: String, lang: String): Any {
        @Suppress("UNCHECKED_CAST")
        val rows = (catalogue["sections"] as Map<String, List<Map<String, Any?>>>)[name]
            ?: throw HttpError(404, "No section named $name")
        return ok(mapOf(
            "page" to 1, "per_page" to rows.size, "total" to rows.size, "last_page" to 1, "next_page" to null, "offset" to 0,
            "data" to rows.map { row ->
                mapOf("id" to row.int("id"), "section_type" to "row",
                    "section_detail" to listOf(mapOf("id" to row.int("id"), "title" to row.text("title", lang))),
                    "media" to (row["media"] as List<*>).map { sectionMedia(media((it as Number).toInt())!!, lang) })
            }
        ))
    }

    private fun seasons(mediaId: Int, lang: String, page: Int, perPage: Int): Any {
        val serial = media(mediaId)?.takeIf { it["type"] == "serial" } ?: throw HttpError(404, "No serial $mediaId")
        val all = serial.list("seasons")
        return ok(mapOf("pagination" to pagination(page, perPage, all.size), "seasons" to all.page(page, perPage).map {
            mapOf("id" to it.int("id"), "title" to it.text("title", lang), "summary" to serial.text("summary", lang),
                "description" to serial.text("summary", lang), "published_date" to it["published"], "status" to "published",
                "trailer" to emptyList<Any>())
        }))
    }

    private fun episodes(seasonId: Int, lang: String, page: Int, perPage: Int): Any {
        val (serial, season) = seasons().firstOrNull { it.second.int("id") == seasonId } ?: throw HttpError(404, "No season $seasonId")
        val all = season.list("episodes")
        val language = languageDto(serial.int("language"))
        return ok(mapOf("pagination" to pagination(page, perPage, all.size), "episodes" to all.page(page, perPage).map {
            val id = it.int("id")!!
            mapOf("id" to id, "title" to it.text("title", lang), "summary" to serial.text("title", lang),
                "description" to serial.text("summary", lang), "duration" to serial["duration"], "imdb_rate" to serial["imdb"],
                "media_seasons_id" to seasonId, "published_date" to season["published"], "cover" to null, "trailer" to emptyList<Any>(),
                "thumb" to mapOf("id" to coverId(id), "name" to "thumb.png", "path" to "api/media/episode/$id",
                    "pathFile" to "api/media/episode/$id/thumb.png", "size" to "tv", "language" to language),
                "main_video" to listOf(mapOf("id" to videoId(id, "480p"), "name" to "episode_480p.m3u8", "quality" to "480p",
                    "path" to "api/media/episode/$id", "pathFile" to "api/media/episode/$id/episode_480p.m3u8", "language" to language)))
        }))
    }

    private fun update(type: String): Any {
        if (type != "tv_apk_version") throw HttpError(404, "No site info of type $type")
        @Suppress("UNCHECKED_CAST")
        val update = catalogue["update"] as Map<String, Any?>
        var id = 0
        fun info(key: String, value: String, language: Map<String, Any?> = catalogue.list("languages").first()) = mapOf(
            "id" to ++id, "key" to key, "value" to value, "language_flag" to language["flag"], "language_id" to language.int("id"),
            "language_name" to language["name"], "site_info_images" to emptyList<Any>(), "site_info_videos" to emptyList<Any>(),
            "type_id" to 1, "type_key" to type)
        return ok(listOf(info("version", update["version"].toString()), info("version_code", update.int("version_code").toString()),
            info("apk_size", update["apk_size"].toString()), info("force", update["force"].toString())) +
            catalogue.list("languages").map { info("detail", update.text("detail", it["flag"].toString()), it) })
    }

    // ---- accounts, histories and collections ---------------------------------------------------

    /** The address a code goes to: the email for auth_type 1, the mobile number for 2. */
    private fun address(form: Map<String, String>): String = when (form["auth_type"]) {
        "1" -> form["email"].orEmpty().takeIf { Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(it) }
        "2" -> form["mobile"].orEmpty().takeIf { Regex("^\\+?[0-9]{7,15}$").matches(it) }
        else -> null
    } ?: throw HttpError(422, "A valid email or mobile number is needed")

    @Synchronized
    private fun login(form: Map<String, String>): Any {
        val to = address(form)
        val code = (1..5).map { digits.nextInt(10) }.joinToString("")
        codes[to] = Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS)
        val line = "[${if (form["auth_type"] == "1") "mail" else "SMS"} to $to] Your FalakTv code is $code"
        outbox += line
        println(line)
        return ok(mapOf("exist" to users.containsKey(to), "send" to true), "The code was sent")
    }

    @Synchronized
    private fun verify(form: Map<String, String>): Any {
        val to = address(form)
        val code = codes[to]
        if (code == null || code.code != form["code"] || code.expiresAt < System.currentTimeMillis()) {
            throw HttpError(401, "The code is wrong or has expired")
        }
        codes.remove(to)
        val exist = users.containsKey(to)
        val n = users.size + 1
        val user = users.getOrPut(to) {
            User(1000 + n, 500 + n, 9000 + n, if ('@' in to) to else "", if ('@' in to) "" else to).also { collections[it.collectionId] = mutableListOf() }
        }
        val name = if (user.email.isNotEmpty()) user.email.substringBefore('@') else "Viewer ${user.mobile.takeLast(4)}"
        return ok(mapOf("exist" to exist, "token" to "token-${user.profileId}-${Random.nextLong(1L shl 40)}", "profile" to mapOf(
            "id" to user.profileId, "user_id" to user.userId, "name" to name, "email" to user.email, "mobile" to user.mobile,
            "age" to 30, "gender" to "0", "birth_date" to "1995-01-01", "is_kid" to false,
            "collections" to listOf(mapOf("id" to user.collectionId, "name" to "My list", "profile_id" to user.profileId, "is_public" to false))
        )))
    }

    private fun user(profileId: Int) = users.values.firstOrNull { it.profileId == profileId } ?: throw HttpError(404, "No profile $profileId")

    @Synchronized
    private fun sendWatch(profileId: Int, mediaId: Int, episodeId: Int?, form: Map<String, String>): Any {
        user(profileId)
        media(mediaId) ?: seasons().firstOrNull { (_, s) -> s.list("episodes").any { it.int("id") == mediaId } } ?: throw HttpError(404, "No media $mediaId")
        for (field in listOf("date", "current_position", "status", "quality")) {
            if (form[field].isNullOrEmpty()) throw HttpError(422, "$field is required")
        }
        val entries = histories.getOrPut(profileId) { mutableListOf() }
        val entry = mapOf("id" to entries.size + 1, "profile_id" to profileId, "media_id" to mediaId, "episode_id" to episodeId,
            "date" to form["date"], "current_position" to form["current_position"], "max_position" to form["current_position"],
            "status" to form["status"], "quality" to form["quality"])
        entries += entry
        return ok(entry, "Watch history saved")
    }

    /** The profile's history: the latest entry of each media it watched, the most recent first. */
    @Synchronized
    private fun watchHistories(profileId: Int, lang: String): Any {
        user(profileId)
        val latest = histories[profileId].orEmpty().reversed().distinctBy { it["media_id"] }
        return ok(mapOf("pagination" to pagination(1, maxOf(1, latest.size), latest.size), "media" to latest.mapNotNull { entry ->
            val id = (entry["media_id"] as Int)
            val m = media(id) ?: seasons().first { (_, s) -> s.list("episodes").any { it.int("id") == id } }.first
            val language = languageDto(m.int("language"))
            fun file(fileId: Int, name: String, size: String) = mapOf("id" to fileId, "name" to name, "path" to "api/media/$id",
                "pathFile" to "api/media/$id/$name", "size" to size, "language" to language)
            mapOf("id" to id, "title" to m.text("title", lang), "summary" to m.text("summary", lang), "description" to m.text("summary", lang),
                "duration" to m["duration"], "imdb_rate" to m["imdb"], "year_production" to m.int("year"), "seasonCount" to m.list("seasons").size,
                "cover" to file(coverId(m.int("id")!!), "cover.png", "tv"), "coverV" to file(coverId(m.int("id")!!), "cover.png", "mobile"),
                "main_video" to listOf(file(videoId(id, "480p"), "movie_480p.m3u8", "").minus("size") + ("quality" to "480p")),
                "trailer" to emptyList<Any>(), "subtitles" to emptyList<Any>(),
                "latest_watch_history" to mapOf("id" to entry["id"], "profile_id" to profileId, "status" to entry["status"],
                    "current_position" to entry["current_position"], "max_position" to entry["max_position"], "episode" to entry["episode_id"]))
        }))
    }

    @Synchronized
    private fun addToCollection(profileId: Int, collectionId: Int, form: Map<String, String>): Any {
        val user = user(profileId)
        if (user.collectionId != collectionId) throw HttpError(404, "No collection $collectionId for profile $profileId")
        val mediaId = form["media_id"]?.toIntOrNull()?.takeIf { media(it) != null } ?: throw HttpError(422, "No media ${form["media_id"]}")
        val items = collections.getOrPut(collectionId) { mutableListOf() }
        val added = mediaId !in items
        if (added) items += mediaId
        return ok(mapOf("collection_id" to collectionId, "media_id" to mediaId, "media_ids" to items.toList()),
            if (added) "Added to your list" else "Already in your list")
    }

    /** The media ids of a collection, as the app added them. */
    @Synchronized
    fun collection(collectionId: Int): List<Int> = collections[collectionId].orEmpty().toList()

    /** The entries stored for a profile, oldest first. */
    @Synchronized
    fun history(profileId: Int): List<Map<String, Any?>> = histories[profileId].orEmpty().toList()

    // ---- files ----------------------------------------------------------------------------

    private fun png(id: Int): ByteArray {
        val image = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((id * 0.618034f) % 1f, 0.55f, 0.85f)
        graphics.fillRect(0, 0, 64, 36)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * A programme of about a minute and a quarter: the placeholder clip's segments over and over,
     * each round after a discontinuity (its timestamps start again), so that a minute of watching
     * passes within it.
     */
    private fun playlist(): ByteArray {
        val lines = File(mediaDir, "clip.m3u8").readLines().filter { it != "#EXT-X-ENDLIST" }
        val head = lines.takeWhile { !it.startsWith("#EXTINF") }
        val round = lines.drop(head.size).map { if (it.endsWith(".ts")) "/stream/$it" else it }
        return (head + (1..ROUNDS).flatMap { listOf("#EXT-X-DISCONTINUITY").takeIf { _ -> it > 1 }.orEmpty() + round } +
            "#EXT-X-ENDLIST").joinToString("\n").toByteArray()
    }

    // ---- routing --------------------------------------------------------------------------

    private fun handle(exchange: HttpExchange) {
        if (!answering) return exchange.close()
        requests += exchange.requestURI.rawPath to exchange.requestHeaders.getFirst("Authorization")
        val path = exchange.requestURI.rawPath.split('/').drop(1).map { URLDecoder.decode(it, "UTF-8") }
        val query = parse(exchange.requestURI.rawQuery)
        val form = if (exchange.requestMethod == "POST") parse(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) else emptyMap()
        val lang = query["language"] ?: "en"
        fun int(s: String) = s.toIntOrNull() ?: throw HttpError(404, "Not a number: $s")
        fun q(key: String) = query[key]?.toIntOrNull() ?: throw HttpError(422, "$key is required")
        try {
            val answer: Any = when {
                path == listOf("api", "page") -> pages(lang)
                path == listOf("api", "page", "section") -> section(query["name"].orEmpty(), lang)
                path.size == 5 && path.take(3) == listOf("api", "tv", "media") && path[4] == "seasons" ->
                    seasons(int(path[3]), lang, q("page"), q("per_page"))
                path.size == 5 && path.take(3) == listOf("api", "tv", "mediaSeason") && path[4] == "episodes" ->
                    episodes(int(path[3]), lang, q("page"), q("per_page"))
                path.size == 5 && path[0] == "api" && path[1] == "profiles" && path[3] == "watch-histories" -> watchHistories(int(path[2]), lang)
                path.size == 6 && path[1] == "profiles" && path[3] == "media" && path[5] == "watch-history" ->
                    sendWatch(int(path[2]), int(path[4]), null, form)
                path.size == 8 && path[1] == "profiles" && path[5] == "episodes" && path[7] == "watch-history" ->
                    sendWatch(int(path[2]), int(path[4]), int(path[6]), form)
                path.size == 7 && path.take(3) == listOf("api", "tv", "profile") && path[6] == "media-items" ->
                    addToCollection(int(path[3]), int(path[5]), form)
                path == listOf("api", "auth", "login", "tv") -> login(form)
                path == listOf("api", "auth", "otp", "verify", "tv") -> verify(form)
                path == listOf("api", "site-config", "site-infos") -> update(query["type"].orEmpty())
                path.size == 5 && path[1] == "media" && path[3] == "gallery" && media(int(path[2])) != null ->
                    return send(exchange, 200, "image/png", png(int(path[4])))
                path.size == 5 && path[1] == "media" && path[2] == "episode" && path[4] == "thumb.png" ->
                    return send(exchange, 200, "image/png", png(int(path[3])))
                path.size >= 6 && path.take(4) == listOf("api", "media", "gallery", "play") &&
                    isVideo(int(path[if (path[4] == "episode") 5 else 4])) ->
                    return send(exchange, 200, "application/vnd.apple.mpegurl", playlist())
                path.size == 4 && path.take(2) == listOf("api", "live") && media(int(path[2]))?.get("type") == "live" ->
                    return send(exchange, 200, "application/vnd.apple.mpegurl", playlist())
                path.size == 2 && path[0] == "stream" && File(mediaDir, path[1]).isFile ->
                    return send(exchange, 200, "video/mp2t", File(mediaDir, path[1]).readBytes())
                else -> throw HttpError(404, "Not found: ${exchange.requestURI}")
            }
            send(exchange, 200, "application/json; charset=utf-8", json.toJson(answer).toByteArray())
        } catch (e: Exception) {
            val status = (e as? HttpError)?.status ?: 500
            val body = mapOf("success" to false, "message" to e.message, "data" to null)
            send(exchange, status, "application/json; charset=utf-8", json.toJson(body).toByteArray())
        }
    }

    private fun parse(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        const val CODE_LIFETIME_MS = 5 * 60 * 1000L
        const val ROUNDS = 19
    }
}
