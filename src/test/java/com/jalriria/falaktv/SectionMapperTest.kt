/*
 * Checks that API JSON parsed by the app's Moshi maps into the models the screens read. Each test
 * writes JSON by hand, parses it with the adapter from AppModule.provideMoshi, runs the DTO
 * mapping extension and compares titles, categories, language ids and built URLs.
 */
package com.jalriria.falaktv

import com.jalriria.falaktv.data.remote.dto.Episode
import com.jalriria.falaktv.data.remote.dto.PageDto
import com.jalriria.falaktv.data.remote.dto.SectionDto
import com.jalriria.falaktv.data.remote.dto.episodeToVideoModelDetail
import com.jalriria.falaktv.data.remote.dto.toPage
import com.jalriria.falaktv.data.remote.dto.toSectionModel
import com.jalriria.falaktv.di.AppModule
import org.junit.Assert.assertEquals
import org.junit.Test

/** The home rows as the screens read them, from the section JSON the API answers. */
class SectionMapperTest {
    /**
     * Gallery ids are the media id with a digit appended, so media 7 gets 71 for its cover image
     * and 73 for its 480p video; each item's ids differ, so a URL shows whose gallery it was built
     * from.
     */
    private fun media(id: Int, category: String) = """{"id": $id, "season_count": 0, "category": [{"id": $id, "name": "$category"}],
        "detail": [{"title": "Title $id", "summery": "About $id"}],
        "gallery": [{"id": ${id}1, "type": "image", "size": "tv", "image_type": "cover-horizontal"},
                    {"id": ${id}3, "type": "video", "quality": "480p", "video_type": "long", "name": "m.m3u8"}]}"""

    /**
     * The second section has no media, to check that an empty row still maps, keeping its title.
     */
    private val json = """{"success": true, "data": {"data": [
        {"id": 1, "section_detail": [{"id": 1, "title": "New releases"}], "media": [${media(7, "Drama")}, ${media(8, "Comedy")}]},
        {"id": 2, "section_detail": [{"id": 2, "title": "Empty row"}], "media": []}]}}"""

    @Test
    fun rowsKeepTheirTitlesAndEachItemItsOwnCategoriesAndUrls() {
        val rows = AppModule.provideMoshi().adapter(SectionDto::class.java).fromJson(json)!!.toSectionModel()

        assertEquals(listOf("New releases", "Empty row"), rows.map { it.sectionDetail.sectionTitle })
        // Destructuring a List throws if it holds fewer than two items, so this also checks that
        // both media entries were mapped.
        val (first, second) = rows[0].videoModelDetail
        assertEquals(listOf("Title 7", "Title 8"), listOf(first.title, second.title))
        assertEquals(listOf("Drama"), first.mediaCategory!!.map { it.name })
        assertEquals(listOf("Comedy"), second.mediaCategory!!.map { it.name })
        // The cover's URL is built from the media id, 7, and the gallery entry's id, 71.
        assertEquals("${BuildConfig.BASE_URL}/api/media/7/gallery/71", first.imagePathFile)
        // The 480p URL is built from the video entry's id, 73, and its name; the media id does not
        // appear in it.
        assertEquals("${BuildConfig.BASE_URL}/api/media/gallery/play/73/m.m3u8", first.videoPath480p)
    }

    @Test
    fun episodeUrlsAndPageTitlesComeFromTheirOwnEntries() {
        val moshi = AppModule.provideMoshi()
        val episodes = moshi.adapter(Episode::class.java).fromJson("""{"data": {"episodes": [{"id": 5, "trailer": [],
            "thumb": {"path": "p", "name": "t.png", "pathFile": "p/t.png"},
            "main_video": [{"id": 9, "name": "e.m3u8", "pathFile": "p/e.m3u8", "quality": "1080p"}]}]}}""")!!
        // The URL uses the main video's id, 9, and name under an episode path, not the thumb's
        // pathFile; single() also requires exactly one mapped episode.
        assertEquals("${BuildConfig.BASE_URL}/api/media/gallery/play/episode/9/e.m3u8",
            episodes.episodeToVideoModelDetail().single().videoPath1080p)

        val pages = moshi.adapter(PageDto::class.java).fromJson("""{"data": {"data": [
            {"id": 1, "name": "Movies", "detail": [{"title": "Films", "language_id": 3}]}, {"id": 2, "name": "Series"}]}}""")!!
        // The page with no detail maps to an empty title and language id 0 rather than failing.
        assertEquals(listOf("Films" to 3, "" to 0), pages.toPage().map { it.pageTitle to it.languageId })
    }
}
