/*
 * A BaseActivity that adds nothing; navigation and resume tracking come from the base.
 */
package app

import base.BaseActivity

class MainActivity : BaseActivity()
