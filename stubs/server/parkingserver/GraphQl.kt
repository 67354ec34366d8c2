// Part of the stand-in for the app's server (see ParkingServer.kt): reads the GraphQL documents the
// app sends (Apollo 2: {operationName, variables, query}) and answers exactly the fields they select.
// Not a general GraphQL engine: no schema, no validation; the resolvers give objects as maps whose
// values are data, or functions of the field's arguments, and the document picks from them.
package parkingserver

/** A failure answered as {"errors": [{"message", "extensions": {"status", "code"}}], "data": null}. */
class GqlError(message: String, val status: Int, val code: String? = null) : RuntimeException(message)

/** A field whose value depends on its arguments, e.g. rates(active_at: ...). */
fun interface Resolver {
    fun resolve(args: Map<String, Any?>): Any?
}

class GqlField(
    val alias: String?, val name: String, val args: Map<String, Any?>, val selections: List<Any>?
) {
    val key get() = alias ?: name
}

class GqlSpread(val fragment: String)
class GqlInline(val selections: List<Any>)
class GqlVar(val name: String)

class GqlDocument(val selections: List<Any>, val defaults: Map<String, Any?>, val fragments: Map<String, List<Any>>)

/** Parses one operation (the first) and all fragments of a document. */
class GqlParser(private val text: String) {
    private var pos = 0

    fun parse(): GqlDocument {
        var operation: List<Any>? = null
        val defaults = HashMap<String, Any?>()
        val fragments = HashMap<String, List<Any>>()
        while (peek() != null) {
            if (peek() == "{") {
                // Only the first operation is kept, whatever operationName the request names,
                // unlike GraphQL, where a document with several operations is run by the one that
                // operationName picks.
                operation = operation ?: selectionSet()
                continue
            }
            when (name()) {
                "fragment" -> {
                    val fragmentName = name()
                    name() // on
                    // The fragment's type condition is read and dropped, so spreading it selects
                    // its fields on any object, unlike GraphQL, where a fragment applies only to
                    // objects of its type.
                    name() // type
                    fragments[fragmentName] = selectionSet()
                }
                else -> { // query / mutation
                    if (peek() != "(" && peek() != "{") name()
                    if (peek() == "(") variables(defaults)
                    val set = selectionSet()
                    operation = operation ?: set
                }
            }
        }
        return GqlDocument(operation ?: emptyList(), defaults, fragments)
    }

    private fun variables(defaults: MutableMap<String, Any?>) {
        expect("(")
        while (peek() != ")") {
            expect("$")
            val variable = name()
            expect(":")
            type()
            if (peek() == "=") {
                expect("=")
                defaults[variable] = value()
            }
        }
        expect(")")
    }

    private fun type() {
        if (peek() == "[") {
            expect("["); type(); expect("]")
        } else name()
        if (peek() == "!") expect("!")
    }

    private fun selectionSet(): List<Any> {
        expect("{")
        val selections = ArrayList<Any>()
        while (peek() != "}") {
            if (peek() == "...") {
                expect("...")
                if (peek() == "on") {
                    // The inline fragment's type condition is skipped in the same way, so its
                    // fields are taken for every object rather than only for objects of the named
                    // type.
                    name(); name()
                    selections += GqlInline(selectionSet())
                } else if (peek() == "{") {
                    selections += GqlInline(selectionSet())
                } else selections += GqlSpread(name())
                continue
            }
            var alias: String? = null
            var fieldName = name()
            if (peek() == ":") {
                expect(":")
                alias = fieldName
                fieldName = name()
            }
            val args = LinkedHashMap<String, Any?>()
            if (peek() == "(") {
                expect("(")
                while (peek() != ")") {
                    val argName = name()
                    expect(":")
                    args[argName] = value()
                }
                expect(")")
            }
            val sub = if (peek() == "{") selectionSet() else null
            selections += GqlField(alias, fieldName, args, sub)
        }
        expect("}")
        return selections
    }

    private fun value(): Any? {
        val token = next()
        return when {
            token == "$" -> GqlVar(name())
            token == "[" -> ArrayList<Any?>().also { while (peek() != "]") it += value(); expect("]") }
            token == "{" -> LinkedHashMap<String, Any?>().also {
                while (peek() != "}") {
                    val key = name(); expect(":"); it[key] = value()
                }
                expect("}")
            }
            token.startsWith("\"") -> token.substring(1, token.length - 1)
            token == "true" || token == "false" -> token == "true"
            token == "null" -> null
            token[0] == '-' || token[0].isDigit() ->
                if (token.any { it == '.' || it == 'e' || it == 'E' }) token.toDouble() else token.toLong()
            else -> token // enum value
        }
    }

    private fun expect(token: String) {
        val found = next()
        if (found != token) throw GqlError("Syntax error: expected $token, found $found", 400)
    }

    private fun name(): String = next()

    private fun peek(): String? {
        val start = pos
        val token = if (skip()) null else read()
        pos = start
        return token
    }

    private fun next(): String = if (skip()) throw GqlError("Syntax error: unexpected end", 400) else read()

    /** Skips blanks, commas and comments; true at the end of the text. */
    private fun skip(): Boolean {
        while (pos < text.length) {
            val c = text[pos]
            if (c == '#') while (pos < text.length && text[pos] != '\n') pos++
            else if (c.isWhitespace() || c == ',') pos++
            else return false
        }
        return true
    }

    private fun read(): String {
        val start = pos
        val c = text[pos]
        when {
            text.startsWith("...", pos) -> pos += 3
            c == '"' -> {
                val out = StringBuilder("\"")
                pos++
                while (text[pos] != '"') {
                    if (text[pos] == '\\') {
                        pos++
                        out.append(when (text[pos]) { 'n' -> '\n'; 't' -> '\t'; else -> text[pos] })
                    } else out.append(text[pos])
                    pos++
                }
                pos++
                return out.append('"').toString()
            }
            c.isDigit() || c == '-' -> {
                pos++
                while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] in ".+-")) pos++
            }
            c.isLetter() || c == '_' -> {
                pos++
                while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_')) pos++
            }
            else -> pos++
        }
        return text.substring(start, pos)
    }
}

/** Answers [document] from [root] with the request's [variables]. */
class GqlExecutor(private val document: GqlDocument, variables: Map<String, Any?>) {
    private val variables = document.defaults + variables

    fun execute(root: Map<String, Any?>): Map<String, Any?> = project(root, document.selections)

    private fun project(node: Map<String, Any?>, selections: List<Any>): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>()
        val fields = LinkedHashMap<String, MutableList<GqlField>>()
        collect(selections, fields)
        for ((key, group) in fields) {
            val field = group[0]
            val sub = group.mapNotNull { it.selections }.flatten().takeIf { group.any { f -> f.selections != null } }
            // __typename comes only from a "__typename" entry in the resolver's map and is null
            // when there is none, unlike GraphQL, where the server always gives the object's type
            // name from its schema.
            var value = if (field.name == "__typename") node["__typename"] else node[field.name]
            if (value is Resolver) value = value.resolve(resolveArgs(field.args))
            out[key] = shape(value, sub)
        }
        return out
    }

    @Suppress("UNCHECKED_CAST")
    private fun shape(value: Any?, selections: List<Any>?): Any? = when {
        value == null -> null
        value is Collection<*> -> value.map { shape(it, selections) }
        selections != null && value is Map<*, *> -> project(value as Map<String, Any?>, selections)
        else -> value
    }

    private fun collect(selections: List<Any>, into: MutableMap<String, MutableList<GqlField>>) {
        for (selection in selections) when (selection) {
            is GqlField -> into.getOrPut(selection.key) { ArrayList() } += selection
            is GqlInline -> collect(selection.selections, into)
            is GqlSpread -> collect(document.fragments[selection.fragment]
                ?: throw GqlError("Unknown fragment ${selection.fragment}", 400), into)
        }
    }

    private fun resolveArgs(args: Map<String, Any?>): Map<String, Any?> = args.mapValues { resolveValue(it.value) }

    private fun resolveValue(value: Any?): Any? = when (value) {
        is GqlVar -> variables[value.name]?.let { resolveValue(it) }
        is List<*> -> value.map { resolveValue(it) }
        is Map<*, *> -> value.entries.associate { it.key.toString() to resolveValue(it.value) }
        else -> value
    }
}
