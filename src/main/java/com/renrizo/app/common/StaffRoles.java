/*
 * Holds a fixed set of seven role names; contains() matches only these exact, case-sensitive
 * strings.
 */
package com.renrizo.app.common;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StaffRoles {
    public static final Set roles = new HashSet(Arrays.asList("sobi_team", "sobi_team_lite", "program_manager", "fleet_manager", "mechanic", "customer_service_manager", "customer_service_staff"));
}
