package com.lormemex.dftb.jingdong.cjc81;

import com.lormemex.dftb.jingdong.cj.OkcjActivity;

/**
 * Adds no state or behaviour to the OkcjActivity it extends.
 */
public class JdJingxiFarmHelpWindow extends OkcjActivity {
}
