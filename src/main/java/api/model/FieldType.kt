package api.model

import k.r_2

enum class FieldType : r_2 {
  ID {
    // g() gives kotlin.Any for ISO8601DATETIME, not a date type.
    override fun g()="kotlin.String"
    override fun a()="ID"
  } ,
  ISO8601DATETIME {
    override fun g()="kotlin.Any"
    override fun a()="ISO8601DateTime"
  } ,
  ;
}
