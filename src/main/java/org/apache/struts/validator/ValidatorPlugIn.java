package org.apache.struts.validator;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.UnavailableException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.ValidatorResources;
import org.apache.commons.validator.ValidatorResourcesInitializer;
import org.apache.struts.action.ActionServlet;
import org.apache.struts.action.PlugIn;
import org.apache.struts.config.ModuleConfig;

/**
 * This plugin initializes the Commons Validator in a Struts environment.<br/><br/>
 *
 * It loads the validation rules files.
 */
public class ValidatorPlugIn implements PlugIn {

    private static Log log = LogFactory.getLog(ValidatorPlugIn.class);

    /**
     * ModuleConfig object
     */
    private ModuleConfig moduleConfig = null;

    /**
     * The ActionServlet for this web application.
     */
    private ActionServlet actionServlet = null;

    /**
     * Separator to delimit pathnames list
     */
    private static final String separator = ",";

    /**
     * The key under which the ValidatorResources 
     * are stored in the application scope.
     */
    public static final String VALIDATOR_KEY =
        "org.apache.commons.validator.VALIDATOR_RESOURCES";

    /**
     * ValidatorResources object
     */
    protected ValidatorResources resources = null;

    /**
     * Comma separated list of one or more validation rules files paths
     */
    private String pathnames = null;

    /**
     * Comma separated list of one or more validation rules files paths
     */
    public String getPathnames() {
        return (this.pathnames);
    }

    public void setPathnames(String pathnames) {
        this.pathnames = pathnames;
    }

    /**
     * Initialize the validator framework.
     *
     * @param   servlet    ActionServlet instance
     * @param   config     ModuleConfig instance
     */
    public void init(ActionServlet servlet, ModuleConfig config)
        throws ServletException {

        this.moduleConfig = config;
        this.actionServlet = servlet;

        // Resources are stored under VALIDATOR_KEY plus the module prefix, so each module keeps
        // its own set.
        try {
            // Initialize validator resources
            this.initResources();

            // Make resources available in the ServletContext
            servlet.getServletContext().setAttribute(
                ValidatorPlugIn.VALIDATOR_KEY + config.getPrefix(),
                resources);

        } catch (Exception ex) {
            // log the exception
            log.error(ex.getMessage(), ex);
            // Any failure is logged with its cause and rethrown as UnavailableException naming the
            // configured paths.
            throw new UnavailableException(
                "Cannot load a validator resource from '" + pathnames + "'");
        }
    }

    /**
     * Get rid of the ValidatorResources.
     */
    public void destroy() {
        if (log.isDebugEnabled()) {
            log.debug("Destroying ValidatorPlugin");
        }

        this.actionServlet = null;
        this.moduleConfig = null;

        this.destroyResources();
    }

    /**
     * Initialize the validator resources from the configured pathnames.
     */
    protected void initResources() throws IOException, ServletException {
        resources = new ValidatorResources();

        // With no paths configured, an empty resources object is published without calling
        // process().
        if ((pathnames == null) || (pathnames.length() <= 0))
            return;

        // Paths are comma separated and trimmed. StringTokenizer skips empty tokens, so
        // "a.xml,,b.xml" loads two files.
        StringTokenizer st = new StringTokenizer(this.pathnames, separator);
        while (st.hasMoreTokens()) {
            String validatorRules = st.nextToken().trim();

            if (log.isInfoEnabled()) {
                log.info(
                    "Loading validation rules file from '" + validatorRules +
                    "'");
            }

            // Each path is resolved through the servlet context, not the file system.
            InputStream in =
                actionServlet.getServletContext().getResourceAsStream(
                    validatorRules);

            // A path that cannot be opened is logged and skipped. An IOException while parsing one
            // file is also only logged, and the remaining files still load.
            if (in != null) {
                BufferedInputStream bis = new BufferedInputStream(in);

                try {
                    ValidatorResourcesInitializer.initialize(resources, bis,
                                                             false);
                } catch (IOException e) {
                    // log the exception
                    log.error(e.getMessage(), e);
                } finally {
                    // Closing the buffered stream also closes the context stream it wraps.
                    bis.close();
                }
            } else {
                log.error(
                    "Skipping validation rules file from '" + validatorRules +
                    "'.  No stream could be opened.");
            }
        }

        // process() runs once, after every file has been read into the same resources.
        resources.process();
    }

    /**
     * Destroy the Resources.
     */
    protected void destroyResources() {
        this.resources = null;
    }
}
