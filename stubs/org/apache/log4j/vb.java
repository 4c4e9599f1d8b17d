// Stand-in for the renamed log4j 1.2 BasicConfigurator used by the project's main() tools; hands on to org.apache.log4j.BasicConfigurator.
package org.apache.log4j;

public class vb {
    public static void m() {
        BasicConfigurator.configure();
    }
}
