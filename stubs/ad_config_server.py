#!/usr/bin/env python3
"""Plain stand-in for the ad config server, an ad service that is not rebuilt. It answers
/vidvd/advertise_id/udi.php?pkg=P with the nine values that the data file keeps for package P, as
a JSON array; any other path or package gets 404. It listens on 127.0.0.1 and prints its port.
Clients reach it as their HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=PORT).
Usage: python3 stubs/ad_config_server.py DATA_FILE [PORT]   (no PORT: any free port)"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

with open(sys.argv[1]) as data:
    values = json.load(data)


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        url = urlsplit(self.path)
        package = parse_qs(url.query).get("pkg", [""])[0]
        if url.path != "/vidvd/advertise_id/udi.php" or package not in values:
            self.send_error(404)
            return
        body = json.dumps(values[package]).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    do_GET = do_POST


server = HTTPServer(("127.0.0.1", int(sys.argv[2]) if len(sys.argv) > 2 else 0), Handler)
print(server.server_port, flush=True)
server.serve_forever()
