package app.tickets

import parking.SearchLocationFragment

/**
 * Fetches one non-archived location by slug; the constructor argument is sent as the slug.
 */
class LocationDetailsQuery(val location_id: String) :
        k.o_2<LocationDetailsQuery.Data, LocationDetailsQuery.Data, k.m_2.c_2> {

    companion object {
        /**
         * Each fragment spread in the operation needs its definition in this same text, so
         * SearchLocationFragment and ColorThemeFragment must stay included.
         */
        private val QUERY_DOCUMENT: String = m.k_2.a(
                """query AndroidSearchLocationDetailsV1(${'$'}location_id: String!) {
  location(slug: ${'$'}location_id, archived: false) {
    __typename
    ...SearchLocationFragment
  }
}
fragment SearchLocationFragment on Location {
  __typename
  id
  address
  city
  competitor
  dead_rate
  demo
  friendly_name
  longitude
  latitude
  market_id
  photo {
    __typename
    url
    android {
      __typename
      url
    }
  }
  state
  zip
  ...ColorThemeFragment
}
fragment ColorThemeFragment on Location {
  __typename
  color_theme {
    __typename
    id
    name
    content_color
    text_color
    button_color
    button_text_color
  }
}"""
        )
        private val OPERATION_NAME: k.n_2 = object : k.n_2 {
            override fun name() = "AndroidSearchLocationDetailsV1"
        }
    }

    override fun e() = "95d761254b8805d8a5b85bc0dfe4e801eef910e378e756db76d83c101dc552d3"

    override fun b() = QUERY_DOCUMENT

    override fun f(): k.m_2.c_2 = variables

    override fun c(data: LocationDetailsQuery.Data?) = data

    override fun a(): m.m_2<LocationDetailsQuery.Data> {
        return object : m.m_2<LocationDetailsQuery.Data> {
            override fun a(responseReader: m.o_2) = LocationDetailsQuery.Data.invoke(responseReader)
        }
    }

    override fun name() = OPERATION_NAME

    override fun d(autoPersistQueries: Boolean,
                   withQueryDocument: Boolean,
                   scalarTypeAdapters: k.s_2): rd.h_2 {
        return m.h_2
                .a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Equality and hash use only location_id, so two queries for the same slug are interchangeable
     * as keys.
     */
    override fun equals(other: Any?): Boolean {
        return other is LocationDetailsQuery
                && this.location_id == other.location_id
    }

    /**
     * Kept out of the serialized form; equals and hashCode never read it.
     */
    @Transient
    private val variables: k.m_2.c_2 = object : k.m_2.c_2 {
        override fun b(): m.f_2 {
            return object : m.f_2 {
                override fun a(writer: m.g) {
                    // The name "location_id" must match the $location_id variable in the document
                    // and the variableName in Data.SELECTIONS.
                    writer.a("location_id", location_id)
                }
            }
        }

        // Holds the same single entry that the writer above emits, so both paths send identical
        // variables.
        override fun c() = mutableMapOf<String, Any?>("location_id" to this@LocationDetailsQuery.location_id)
    }

    override fun hashCode() = location_id.hashCode()

    override fun toString() = "AndroidSearchLocationDetailsV1Query(location_id=$location_id)"

    class Data(val location: Location?) : k.m_2.b_2 {
        override fun a(): m.n_2 {
            return object : m.n_2 {
                override fun a(responseWriter: m.p_2) {
                    // A null location is written as null rather than being omitted.
                    responseWriter.f(LocationDetailsQuery.Data.SELECTIONS[0],
                    if (location != null) {location.marshaller()} else {null})
                }
            }
        }

        override fun toString() = "Data(location=$location)"

        override fun equals(other: Any?): Boolean {
            return if (this === other) true else other is LocationDetailsQuery.Data
                    && this.location == other.location
        }

        /**
         * Null hashes to 0, matching equals, which treats two null locations as equal.
         */
        override fun hashCode() = if (location == null) 0 else location.hashCode()

        companion object {

            // Mirrors the document's arguments: slug is bound to the location_id variable, and
            // archived is the literal "false".
            private val SELECTIONS = arrayOf(
                    k.q_2.h("location", "location",
                            mapOf(Pair("slug", mapOf(Pair
                                            ("kind", "Variable"),
                                            Pair("variableName", "location_id"))
                            ), Pair("archived", "false")), true, null))

            // The location may be absent, leaving Data.location null.
            operator fun invoke(responseReader: m.o_2) = Data(
                    responseReader.g<Location>(LocationDetailsQuery.Data.SELECTIONS[0]) { responseReader ->
                        Location.invoke(responseReader)
                    })
        }

    }

    class Location(val __typename: String,
                   val fragments: LocationDetailsQuery.Location.Fragments) {

        fun marshaller(): m.n_2 {
            return object : m.n_2 {
                override fun a(responseWriter: m.p_2) {
                    responseWriter
                        .e(LocationDetailsQuery.Location.SELECTIONS[0], __typename)
                    // Writes in the order they are read: __typename first, then the fragment
                    // fields.
                    fragments.marshaller().a(responseWriter)
                }
            }
        }

        override fun toString() = "Location(__typename=$__typename, fragments=$fragments)"

        override fun equals(other: Any?): Boolean {
            return if (this === other) true else other is LocationDetailsQuery.Location
                    && this.__typename == other.__typename
                    && this.fragments == other.fragments
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + fragments.hashCode()
            return result
        }

        companion object {

            private val SELECTIONS = arrayOf(k.q_2.i("__typename", "__typename", null, false, null),
                    k.q_2.i("__typename", "__typename", null, false, null))

            operator fun invoke(responseReader: m.o_2): LocationDetailsQuery.Location {
                // A missing __typename throws NullPointerException here instead of building a
                // Location.
                val __typename = responseReader.h(LocationDetailsQuery.Location.SELECTIONS[0])!!

                // Reads the fragment fields from the same reader as __typename.
                val fragments = LocationDetailsQuery.Location.Fragments.invoke(responseReader)

                return Location(__typename, fragments)
            }
        }

        class Fragments(val searchLocationFragment: SearchLocationFragment) {

            fun marshaller(): m.n_2 = object : m.n_2 {
                override fun a(responseWriter: m.p_2) {
                    responseWriter.a(searchLocationFragment.marshaller())
                }
            }

            override fun toString() = "Fragments(searchLocationFragment=$searchLocationFragment)"

            override fun equals(other: Any?): Boolean {
                return if (this === other) true else other is LocationDetailsQuery.Location.Fragments
                        && this.searchLocationFragment == other.searchLocationFragment
            }

            override fun hashCode() = searchLocationFragment.hashCode()
            companion object {
                private val SELECTIONS = arrayOf(k.q_2.e("__typename", "__typename", null))

                operator fun invoke(responseReader: m.o_2) =
                        LocationDetailsQuery.Location.Fragments(
                                responseReader.a<SearchLocationFragment>(LocationDetailsQuery.Location.Fragments.SELECTIONS[0]){
                                    // A missing fragment throws NullPointerException, so Fragments
                                    // never holds null.
                                    responseReader -> SearchLocationFragment.invoke(responseReader)}!!)
            }
        }

    }
}
