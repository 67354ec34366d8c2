// Part of the stand-in for the app's server (see ParkingServer.kt): the help center's content as
// Contentful serves it, from seed.json's "help_center" (categories, category sections, articles):
//  - the GraphQL API (POST /content/v1/spaces/{space}/environments/{env}; app/articles queries):
//    categoriesSectionCollection, articleCollection, categoryCollection { linkedFrom { articleCollection } };
//  - the delivery API the Java SDK (CDAClient 10.5.2, CDAService) calls: GET
//    /spaces/{space}/environments/{env}/{locales|content_types|entries}, in its JSON shape
//    (sys, fields, includes with the linked categories and preview assets).
package parkingserver

class Contentful(seed: Json) {
    @Suppress("UNCHECKED_CAST")
    private val help = seed["help_center"] as Json
    private val categories = help.list("categories")
    private val sections = help.list("sections")
    /**
     * Articles are always served newest first by their seed date in both APIs. Any order argument
     * is ignored, whereas Contentful sorts by it.
     */
    private val articles = help.list("articles").sortedByDescending { it.str("date") }

    private fun category(id: String?) = categories.firstOrNull { it.str("id") == id }

    /** Contentful's rich text document for plain paragraphs. */
    private fun richText(text: String?): Json = mapOf(
        "nodeType" to "document", "data" to emptyMap<String, Any>(),
        "content" to text.orEmpty().split("\n\n").filter { it.isNotBlank() }.map { paragraph ->
            mapOf("nodeType" to "paragraph", "data" to emptyMap<String, Any>(), "content" to listOf(
                mapOf("nodeType" to "text", "value" to paragraph.trim(), "marks" to emptyList<Any>(), "data" to emptyMap<String, Any>())))
        },
    )

    // ---- GraphQL

    private fun page(list: List<Json>, args: Json, type: String): Json {
        val skip = args.long("skip")?.toInt() ?: 0
        val limit = args.long("limit")?.toInt() ?: 100
        return mapOf("__typename" to "${type}Collection", "total" to list.size, "skip" to skip, "limit" to limit,
            "items" to list.drop(skip).take(limit))
    }

    private fun categoryNode(c: Json): Json = mapOf("__typename" to "Category", "id" to c.str("id"), "title" to c.str("title"))

    private fun articleNode(a: Json): Json = mapOf(
        "__typename" to "Article", "slug" to a.str("slug"),
        "title" to mapOf("__typename" to "ArticleTitle", "json" to richText(a.str("title"))),
        "date" to a.str("date"),
        "preview" to a.str("preview")?.let { mapOf("__typename" to "Asset", "url" to it) },
        "categoriesCollection" to Resolver { args ->
            page((a["categories"] as List<*>).mapNotNull { category(it as String) }.map(::categoryNode), args, "ArticleCategories")
        },
    )

    fun root(): Json = mapOf(
        "__typename" to "Query",
        "categoriesSectionCollection" to Resolver { args ->
            page(sections.map { s ->
                mapOf("__typename" to "CategoriesSection", "categoriesCollection" to page(
                    (s["categories"] as List<*>).mapNotNull { category(it as String) }.map(::categoryNode), emptyMap(), "CategoriesSectionCategories"))
            }, args, "CategoriesSection")
        },
        "articleCollection" to Resolver { args -> page(articles.map(::articleNode), args, "Article") },
        "categoryCollection" to Resolver { args ->
            val id = (args["where"] as Json?)?.str("id")
            // Only where.id is applied and any other where condition is ignored, unlike
            // Contentful's GraphQL API, which filters on them.
            page(categories.filter { id == null || it.str("id") == id }.map { c ->
                mapOf("__typename" to "Category", "id" to c.str("id"), "title" to c.str("title"),
                    "linkedFrom" to mapOf("__typename" to "CategoryLinkingCollections", "articleCollection" to Resolver { a ->
                        page(articles.filter { c.str("id") in (it["categories"] as List<*>) }.map(::articleNode), a, "Article")
                    }))
            }, args, "Category")
        },
    )

    // ---- delivery API (CDA)

    fun delivery(call: Call): Reply {
        // /spaces/{space}/environments/{env}/{type}
        val p = call.path.trim('/').split('/')
        if (call.method != "GET" || p.size != 5 || p[2] != "environments") throw HttpError(404, "The resource could not be found.")
        val space = p[1]
        val env = p[3]
        // Every item gets the same fixed createdAt, updatedAt and revision 1, unlike Contentful,
        // where these follow each entry's own edits.
        fun sys(id: String, type: String, extra: Json = emptyMap()) = mapOf(
            "id" to id, "type" to type, "createdAt" to "2024-01-01T00:00:00.000Z", "updatedAt" to "2024-01-01T00:00:00.000Z",
            "revision" to 1, "locale" to LOCALE,
            "space" to mapOf("sys" to mapOf("type" to "Link", "linkType" to "Space", "id" to space)),
            "environment" to mapOf("sys" to mapOf("type" to "Link", "linkType" to "Environment", "id" to env)),
        ) + extra
        fun link(type: String, id: String) = mapOf("sys" to mapOf("type" to "Link", "linkType" to type, "id" to id))
        fun contentType(id: String) = mapOf("contentType" to link("ContentType", id))
        fun array(items: List<Any>, total: Int, skip: Int, limit: Int, includes: Json? = null) =
            Reply(200, mapOf("sys" to mapOf("type" to "Array"), "total" to total, "skip" to skip, "limit" to limit, "items" to items) +
                (includes?.let { mapOf("includes" to it) } ?: emptyMap()))
        val query = call.query.mapValues { it.value.first() }
        val skip = query["skip"]?.toInt() ?: 0
        val limit = query["limit"]?.toInt() ?: 100
        return when (p[4]) {
            "locales" -> array(listOf(mapOf("code" to LOCALE, "name" to "English (United States)", "default" to true,
                "fallbackCode" to null, "sys" to mapOf("id" to "locale-en-us", "type" to "Locale", "version" to 1))), 1, 0, 1000)
            "content_types" -> array(CONTENT_TYPES.map { (id, fields) ->
                mapOf("sys" to sys(id, "ContentType") - "locale", "name" to id.replaceFirstChar { it.uppercase() }, "displayField" to fields[0].first,
                    "fields" to fields.map { (name, type) -> field(name, type) })
            }, CONTENT_TYPES.size, 0, 1000)
            "entries" -> {
                val type = query["content_type"]
                // A query without content_type returns only categories here, unlike Contentful,
                // which lists entries of every content type. With content_type=category, any
                // fields.* filter returns nothing here instead of being applied.
                val matches = when (type) {
                    "article" -> articles.filter { a ->
                        query.filterKeys { it.startsWith("fields.") }.all { (key, value) -> a[key.removePrefix("fields.")]?.toString() == value }
                    }
                    "category", null -> if (query.keys.any { it.startsWith("fields.") }) emptyList() else categories
                    else -> emptyList()
                }
                val shown = matches.drop(skip).take(limit)
                val entries = shown.map { item ->
                    if (type == "article") mapOf("sys" to sys(item.str("slug")!!, "Entry", contentType("article")), "fields" to mapOf(
                        "slug" to item.str("slug"), "title" to richText(item.str("title")), "date" to item.str("date"),
                        "preview" to item.str("preview")?.let { link("Asset", "preview-${item.str("slug")}") },
                        "categories" to (item["categories"] as List<*>).map { link("Entry", it as String) },
                        "locations" to item["locations"], "latitude" to item["latitude"], "longitude" to item["longitude"],
                        "content" to richText(item.str("content")),
                    ).filterValues { it != null })
                    else mapOf("sys" to sys(item.str("id")!!, "Entry", contentType("category")),
                        "fields" to mapOf("id" to item.str("id"), "title" to item.str("title")))
                }
                // Linked categories and preview assets are always included for articles because
                // the include parameter is ignored, while Contentful leaves includes out when
                // include=0.
                val includes = if (type != "article") null else mapOf(
                    "Entry" to shown.flatMap { it["categories"] as List<*> }.distinct().mapNotNull { category(it as String) }.map {
                        mapOf("sys" to sys(it.str("id")!!, "Entry", contentType("category")), "fields" to mapOf("id" to it.str("id"), "title" to it.str("title")))
                    },
                    "Asset" to shown.filter { it.str("preview") != null }.map {
                        mapOf("sys" to sys("preview-${it.str("slug")}", "Asset"), "fields" to mapOf("title" to it.str("slug"),
                            "file" to mapOf("url" to it.str("preview"), "fileName" to "${it.str("slug")}.jpg", "contentType" to "image/jpeg")))
                    },
                )
                array(entries, matches.size, skip, limit, includes)
            }
            else -> throw HttpError(404, "The resource could not be found.")
        }
    }

    private fun field(name: String, type: String): Json {
        val base = mapOf("id" to name, "name" to name, "localized" to false, "required" to false, "disabled" to false, "omitted" to false)
        return base + when (type) {
            "Asset", "Entry" -> mapOf("type" to "Link", "linkType" to type)
            "Entries" -> mapOf("type" to "Array", "items" to mapOf("type" to "Link", "linkType" to "Entry"))
            "Symbols" -> mapOf("type" to "Array", "items" to mapOf("type" to "Symbol"))
            else -> mapOf("type" to type)
        }
    }

    companion object {
        const val LOCALE = "en-US"
        val CONTENT_TYPES = mapOf(
            "article" to listOf("slug" to "Symbol", "title" to "RichText", "date" to "Date", "preview" to "Asset",
                "categories" to "Entries", "locations" to "Symbols", "latitude" to "Number", "longitude" to "Number", "content" to "RichText"),
            "category" to listOf("title" to "Symbol", "id" to "Symbol"),
        )
    }
}
