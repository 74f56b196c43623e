package ralrizo.lextools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/**
 * Looks words up in the shipped synonym net.
 */
public class Synonet2Test{

  @Test
  public void getSubstituteGivesTheOtherWordsOfEachGroup(){
    Synonet2 synonet = new Synonet2();
    // The looked-up word itself is left out; the other words keep their order in the net.
    assertEquals(Arrays.asList("automobile", "motorcar"), synonet.getSubstitute("car"));
    // "large" stands in both groups of "great", and is given once
    assertEquals(Arrays.asList("big", "large", "huge", "vast"), synonet.getSubstitute("great"));
    // A word in no group gives null, not an empty list.
    assertNull(synonet.getSubstitute("nothing"));
  }
}
