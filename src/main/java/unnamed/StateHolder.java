/*
 * Holds one StateData, assigned in the constructor and never replaced, since the field is final.
 */
package unnamed;

public class StateHolder
{
    public final StateData state;


    public StateHolder(StateData state)
    {
        this.state = state;
    }
}
