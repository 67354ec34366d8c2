package enums

/**
 * A GraphQL enum whose constants carry the label the server uses for them (VehicleEnumsMapper
 * matches user text against it).
 */
interface LabeledEnum {
  val value: String
}
