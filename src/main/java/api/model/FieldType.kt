package api.model

import com.apollographql.apollo.api.ScalarType

enum class FieldType : ScalarType {
  ID {
    // className() gives kotlin.Any for ISO8601DATETIME, not a date type.
    override fun className()="kotlin.String"
    override fun typeName()="ID"
  } ,
  ISO8601DATETIME {
    override fun className()="kotlin.Any"
    override fun typeName()="ISO8601DateTime"
  } ,
  ;
}
