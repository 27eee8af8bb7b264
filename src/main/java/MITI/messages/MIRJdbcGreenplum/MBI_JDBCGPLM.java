/*
 * Defines the static option and message constants for a JDBC Greenplum import. Each
 * BridgeOptionLiteral pairs a key string and an option type with name, description and default
 * text taken from JdbcGreenplumImportLiterals, and the single MessageLiteral pairs a warning id
 * with its text and level. The class holds no instance state, so callers read these fields
 * directly.
 */
package MITI.messages.MIRJdbcGreenplum;

import MITI.literals.JdbcGreenplumImportLiterals;
import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.MessageLiteral;
import MITI.util.text.TextLiteralCollection;

/**
 * Every member is static and final, so the values are fixed once the class is loaded and no
 * instance is ever needed.
 */
public class MBI_JDBCGPLM {
  /****************************************************************************************************
   * MESSAGE PREFIX                                                                                   *
   * Uniquely differentiates informative messages from this class MBI_JDBCGPLM from other classes.    *
   ****************************************************************************************************/
  private final static String PREFIX = "JdbcGreenplumImport";
  /****************************************************************************************************
   * This method retrieves the specific prefix assocatied with this class MBI_JDBCGPLM.               *
   * @return          <b>String</b> Unique prefix as to whom the message is associated with.          *
   ****************************************************************************************************/
  public static String prefix() {
    return (PREFIX); }
  
  /**
   * DIRECTORY is the only option type here that is neither a string, a number nor a repository
   * subset.
   */
  public static final BridgeOptionLiteral BP_DRIVER_LOCATION = new BridgeOptionLiteral("Driver location"
                                , BridgeOptionLiteral.BridgeOptionType.DIRECTORY, JdbcGreenplumImportLiterals.BP_DRIVER_LOCATION_NAME
                                , JdbcGreenplumImportLiterals.BP_DRIVER_LOCATION_DESC
                                , JdbcGreenplumImportLiterals.BP_DRIVER_LOCATION_DEFAULT);

  /**
   * Holds the same TextLiteral object that BP_HOST below receives as its default, so code that
   * reads this field sees exactly the host default the option uses.
   */
  public static final TextLiteralCollection.TextLiteral BP_HOST_DEFAULT = JdbcGreenplumImportLiterals.BP_HOST_DEFAULT;

  public static final BridgeOptionLiteral BP_HOST = new BridgeOptionLiteral("Host"
      , BridgeOptionLiteral.BridgeOptionType.STRING, JdbcGreenplumImportLiterals.BP_HOST_NAME
      , JdbcGreenplumImportLiterals.BP_HOST_DESC
      , JdbcGreenplumImportLiterals.BP_HOST_DEFAULT);

  public static final TextLiteralCollection.TextLiteral BP_PORT_DEFAULT = JdbcGreenplumImportLiterals.BP_PORT_DEFAULT;

  /**
   * Declared NUMERIC, unlike the other connection options. Its default is the same literal that
   * BP_PORT_DEFAULT exposes above.
   */
  public static final BridgeOptionLiteral BP_PORT = new BridgeOptionLiteral("Port"
      , BridgeOptionLiteral.BridgeOptionType.NUMERIC, JdbcGreenplumImportLiterals.BP_PORT_NAME
      , JdbcGreenplumImportLiterals.BP_PORT_DESC
      , JdbcGreenplumImportLiterals.BP_PORT_DEFAULT);

  /**
   * A null default is passed here and for BP_USER and BP_SCHEMA, while host, port, driver location
   * and miscellaneous all receive default literals.
   */
  public static final BridgeOptionLiteral BP_DATABASE = new BridgeOptionLiteral("Database"
      , BridgeOptionLiteral.BridgeOptionType.STRING, JdbcGreenplumImportLiterals.BP_DATABASE_NAME
      , JdbcGreenplumImportLiterals.BP_DATABASE_DESC
      , null);

  public static final BridgeOptionLiteral BP_USER = new BridgeOptionLiteral("User"
      , BridgeOptionLiteral.BridgeOptionType.STRING, JdbcGreenplumImportLiterals.BP_USER_NAME
      , JdbcGreenplumImportLiterals.BP_USER_DESC
      , null);

  /**
   * REPOSITORY_SUBSET is used only for this option; every other value-bearing option is STRING,
   * NUMERIC or DIRECTORY.
   */
  public static final BridgeOptionLiteral BP_SCHEMA = new BridgeOptionLiteral("Schema"
                                , BridgeOptionLiteral.BridgeOptionType.REPOSITORY_SUBSET
                                , JdbcGreenplumImportLiterals.BP_SCHEMA_NAME
                                , JdbcGreenplumImportLiterals.BP_SCHEMA_DESC
                                , null);

  /**
   * Pairs the id string "MBI_JDBCGPLM_W0001" with its text from the literals class and marks it as
   * WARNING level.
   */
  public static final MessageLiteral WRN_UNRECOGNIZED_NODE_TYPE = new MessageLiteral("MBI_JDBCGPLM_W0001"
                                , JdbcGreenplumImportLiterals.WRN_UNRECOGNIZED_NODE_TYPE
                                , MessageLiteral.MessageLevel.WARNING);

  /**
   * A free-form STRING option that, unlike database and user, is given a default literal.
   */
  public static final BridgeOptionLiteral BP_MISCELLANEOUS = new BridgeOptionLiteral("Miscellaneous"
      , BridgeOptionLiteral.BridgeOptionType.STRING, JdbcGreenplumImportLiterals.BP_MISCELLANEOUS_NAME
      , JdbcGreenplumImportLiterals.BP_MISCELLANEOUS_DESC
      , JdbcGreenplumImportLiterals.BP_MISCELLANEOUS_DEFAULT);

}
