package remote.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DelimitersTest {

    @Test(expected = NullPointerException.class)
    public void nullDelimiterIsRejected() {
        new Delimiters(null, "&");
    }

    @Test
    public void configPrintsItsEtagLast() {
        RemoteCommandConfig config = new RemoteCommandConfig(null, null, null, null, new Delimiters("=", "&"), "v1");
        assertEquals(new RemoteCommandConfig(null, null, null, null, new Delimiters("=", "&"), "v1"), config);
        assertEquals("RemoteCommandConfig(apiConfig=null, mappings=null, apiCommands=null, statics=null, "
                + "delimiters=Delimiters(keysEqualityDelimiter==, keysSeparationDelimiter=&), etag=v1)", config.toString());
    }
}
