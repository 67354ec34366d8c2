package api.model

import com.apollographql.apollo.api.EnumValue

/**
 * The GraphQL enum State: the registration state of a vehicle, by its postal code (the server
 * describes each one as "CODE - Name", see GetStatesQuery).
 */
enum class VehicleState(private val value : String) : EnumValue {
  AL(value="AL"),
  AK(value="AK"),
  AZ(value="AZ"),
  AR(value="AR"),
  CA(value="CA"),
  CO(value="CO"),
  CT(value="CT"),
  DE(value="DE"),
  DC(value="DC"),
  FL(value="FL"),
  GA(value="GA"),
  HI(value="HI"),
  ID(value="ID"),
  IL(value="IL"),
  IN(value="IN"),
  IA(value="IA"),
  KS(value="KS"),
  KY(value="KY"),
  LA(value="LA"),
  ME(value="ME"),
  MD(value="MD"),
  MA(value="MA"),
  MI(value="MI"),
  MN(value="MN"),
  MS(value="MS"),
  MO(value="MO"),
  MT(value="MT"),
  NE(value="NE"),
  NV(value="NV"),
  NH(value="NH"),
  NJ(value="NJ"),
  NM(value="NM"),
  NY(value="NY"),
  NC(value="NC"),
  ND(value="ND"),
  OH(value="OH"),
  OK(value="OK"),
  OR(value="OR"),
  PA(value="PA"),
  RI(value="RI"),
  SC(value="SC"),
  SD(value="SD"),
  TN(value="TN"),
  TX(value="TX"),
  UT(value="UT"),
  VT(value="VT"),
  VA(value="VA"),
  WA(value="WA"),
  WV(value="WV"),
  WI(value="WI"),
  WY(value="WY"),
  UNKNOWN__(value="UNKNOWN__") ;
  override val rawValue get() = value
}
